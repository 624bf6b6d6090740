/*
 * These data classes mirror the nested reverse-geocoding JSON. With no setters or constructors,
 * the fields can only be filled by a reflective JSON mapper that matches field names, so renaming
 * a field breaks the mapping. Any part missing from the answer stays null, so callers check
 * regeocode, addressComponent and aois before use.
 */
package app.geo.model;

import java.util.List;

/**
 * The geo server's reverse-geocoding answer: the place's address parts and the named areas (AOIs)
 * around the point.
 */
public class CoordinateModel {

    private RegeocodeBean regeocode;

    public RegeocodeBean getRegeocode() {
        return regeocode;
    }

    public static class RegeocodeBean {

        private AddressComponentBean addressComponent;
        private List<AoisBean> aois;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public List<AoisBean> getAois() {
            return aois;
        }

        public static class AddressComponentBean {

            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }

        public static class AoisBean {

            private String name;
            /**
             * "longitude,latitude"
             */
            private String location;

            public String getName() {
                return name;
            }

            public String getLocation() {
                return location;
            }
        }
    }
}
