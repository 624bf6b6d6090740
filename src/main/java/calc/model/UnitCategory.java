/*
 * Describes one unit-conversion category: an insertion-ordered map of units, each with a rate
 * against a common base, plus a selected from-unit and to-unit. getRate and getDefaultRate divide
 * the from rate by the to rate as BigDecimal, round half-up to 10 decimal places, and return 1.0
 * when a key is missing or the division fails.
 */
package calc.model;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class UnitCategory {
    public LinkedHashMap<String, Unit> units;
    public String name;

    public int precision;

    public String fromKey;
    public String toKey;

    public UnitCategory(String name, int precision) {
        this.units = new LinkedHashMap<>();
        this.name = name;
        this.precision = precision;
    }

    /**
     * A null rate throws NullPointerException when it is unboxed for the Unit constructor. Reusing
     * a name replaces the unit but keeps its original position in the map.
     */
    public void putUnit(String name, Double rate) {
        units.put(name, new Unit(name, "", rate));
    }

    public void putUnitWithLabel(String name, Double rate, String l) {
        units.put(name, new Unit(name, l, rate));
    }

    /**
     * Same computation as getRate, applied to fromKey and toKey. If either key is unset or absent
     * from the map, the result is 1.0.
     */
    public Double getDefaultRate() {
        if (units.containsKey(fromKey) && units.containsKey(toKey)) {
            try {
                BigDecimal x1 = new BigDecimal(units.get(fromKey).rate);
                BigDecimal y1 = new BigDecimal(units.get(toKey).rate);
                Double vv = x1.divide(y1, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
                return vv;
            } catch (Exception e) {
            }
        }
        return 1.0;
    }

    public Double getRate(String i, String to) {

        if (units.containsKey(i) && units.containsKey(to)) {
            try {
                // For example, rates 1000 and 1 give 1000.0, and rates 1 and 3 give 0.3333333333.
                // A zero to-rate throws ArithmeticException, and a NaN or infinite rate makes the
                // BigDecimal constructor throw; both are caught below.
                BigDecimal x = new BigDecimal(units.get(i).rate);
                BigDecimal y = new BigDecimal(units.get(to).rate);
                Double vv = x.divide(y, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
                return vv;
            } catch (Exception e) {
            }
        }
        return 1.0;
    }

    public String getFromKey() {
        return fromKey;
    }

    public String getToKey() {
        return toKey;
    }

    public String getName() {
        return name;
    }

    public LinkedHashMap<String, Unit> getUnits() {
        return units;
    }

    public int getPrecision() {
        return precision;
    }

    public void setFromKey(String fromKey) {
        this.fromKey = fromKey;
    }

    public void setToKey(String toKey) {
        this.toKey = toKey;
    }

    /**
     * Null arguments leave the matching key unchanged, so one side can be updated alone.
     */
    public void setKeys(String fromKey, String toKey) {
        if (fromKey != null) {
            this.fromKey = fromKey;
        }
        if (toKey != null) {
            this.toKey = toKey;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnits(LinkedHashMap<String, Unit> units) {
        this.units = units;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public static class Unit {
        public String key;
        public double rate;
        public String symbol;

        public Unit(String key, String symbol, double rate) {
            this.key = key;
            this.symbol = symbol;
            this.rate = rate;
        }
    }
}
