package x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melririx.watercameralib.db.MediaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's database as the application opens it, with the saved photos' model (LitePal stand-in
 * on Android's SQLite).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static MediaModel saved(String name, long createTime) {
        MediaModel model = new MediaModel();
        model.setDisplayName(name);
        model.setCreateTime(createTime);
        assertTrue(model.save());
        return model;
    }

    @Test
    public void savedPhotosAreFoundNewestFirstAndDisablingUpdatesTheirRows() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication(), "clips", 2,
                Collections.singletonList(MediaModel.class.getName()));
        saved("a.jpg", 1000);
        saved("b.jpg", 2000);

        List<String> names = new ArrayList<>();
        for (MediaModel model : MediaModel.getMediaModels()) {
            names.add(model.getDisplayName());
        }
        assertEquals(List.of("b.jpg", "a.jpg"), names);

        MediaModel.disableMediaModels();
        assertTrue(MediaModel.getMediaModels().isEmpty());
        assertEquals(2, LitePal.count(MediaModel.class));
    }
}
