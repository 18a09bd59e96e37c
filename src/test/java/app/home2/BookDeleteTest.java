package app.home2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delete: the job the book menu launches removes the file (FileDeleteJob) and reloads. */
@RunWith(RobolectricTestRunner.class)
public class BookDeleteTest {

    @Test
    public void deletingABookRemovesItsFile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // HomeViewModel checks all-files access, which reads the first external storage and the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        File book = new File(Environment.getExternalStorageDirectory(), "Books/old.epub");
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), new byte[]{1});
        assertTrue(book.isFile());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SearchJob(new HomeViewModel(app), book.getPath(), null));
        assertFalse(book.exists());
    }
}
