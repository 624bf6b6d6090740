package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.geo.model.CoordinateModel;

import common.Encryptor;
import common.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import observer.ApiObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

/**
 * The geo server's reverse geocoding through the location code's client (HttpClient, Encryptor)
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<Object> regeocode(String token) throws InterruptedException {
        List<Object> results = new ArrayList<>();
        HttpClient.requestRegeocode(token, "121.50,31.24", "100", new ApiObserver<CoordinateModel>() {
            @Override
            public void onNext(CoordinateModel model) {
                results.add(model);
            }

            @Override
            public void onError(Throwable e) {
                results.add(e);
            }
        });
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void aPointIsAnsweredWithItsNearestPlaceAndAForeignTokenIsRefused() throws Exception {
        String token = Encryptor.encrypt("com.example.watermark,300," + TimeUtil.currentTime(), "KEY_PLACEHOLDER_");
        CoordinateModel.RegeocodeBean place = ((CoordinateModel) regeocode(token).get(0)).getRegeocode();
        assertEquals("上海市", place.getAddressComponent().getProvince());
        assertEquals("浦东新区", place.getAddressComponent().getDistrict());
        assertEquals("陆家嘴金融中心", place.getAois().get(0).getName());

        Object refused = regeocode(Encryptor.encrypt("x", "ANOTHER_KEY_0000")).get(0);
        assertTrue(String.valueOf(refused), refused instanceof retrofit2.HttpException);
    }
}
