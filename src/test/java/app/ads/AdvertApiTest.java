package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import callback.AdvertCallback;

import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServerStandIn;
import x.DatabaseHelper;

/**
 * The ad/config server's advert list through the app's request code (AdvertApi, AdvertService)
 * against the stand-in, stored as the splash screen stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertApiTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        DatabaseHelper.init(RuntimeEnvironment.getApplication(), "clips", 2, Collections.emptyList());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void advertsOfTheServerAreSavedToStorage() throws Exception {
        List<Object> answers = new ArrayList<>();
        LifecycleOwner owner = () -> new LifecycleRegistry(() -> null);
        AdvertApi.fetchAdvert(owner, new AdvertCallback<BaseModel<List<AdvertModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<AdvertModel>> data) {
                answers.add(data);
            }

            @Override
            public void onError(String msg) {
                answers.add(msg);
            }
        });
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked")
        BaseModel<List<AdvertModel>> adverts = (BaseModel<List<AdvertModel>>) answers.get(0);

        LitePal.deleteAll(AdvertModel.class);
        LitePal.saveAll(adverts.getData());

        List<AdvertModel> open = LitePal.where("advert_location = ?", "open").find(AdvertModel.class);
        assertEquals("open", open.get(0).getAdvert_location());
        assertEquals(2, LitePal.count(AdvertModel.class));
    }
}
