/*
 * Opens CommanPdfActivity under Robolectric, after StandIn.start() and with a stored subject and
 * subtitle, and checks the listed PDF names and the effect of tapping a row's download icon. A new
 * file becomes one DownloadManager request with a given URL, title and destination. A file already
 * on disk gives a toast and no request. A module with no PDFs lists nothing.
 */
package com.calvonix;

import static com.calvonix.WelcomeTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.CommanPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CommanPdfTest.ShadowPublicDirectory.class)
public class CommanPdfTest {

    /** Names the public directory without creating it, as Android does; Robolectric's shadow creates it. */
    @Implements(Environment.class)
    public static class ShadowPublicDirectory extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // The tests build their expected paths with this same call, so the expected
            // destination and the pre-created file resolve to the same place.
            return new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Stored before any activity is built, because CommanPdfActivity reads these into its
        // ModulePdf request body.
        SharePreferences.getInstance().setSubject("Mathematics");
        SharePreferences.getInstance().setSubTitle("Algebra Course");
    }

    /**
     * Builds the activity with Image and Title extras and waits until the background task has set
     * an adapter. It then waits until the expected names appear in tv_pdf_name views and returns
     * the list for taps.
     */
    static RecyclerView pdfList(String module, List<String> expected) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommanPdfActivity.class)
                .putExtra("Image", "http://soap-service.example/images/" + module).putExtra("Title", module);
        RecyclerView pdfs = Robolectric.buildActivity(CommanPdfActivity.class, intent).setup().get().findViewById(R.id.rv_pdf_list);
        // The adapter is set only in onPostExecute, so a non-null adapter means the reply has been
        // handled.
        StandIn.waitUntil(() -> pdfs.getAdapter() != null);
        waitForTexts(pdfs, R.id.tv_pdf_name, expected);
        return pdfs;
    }

    /**
     * The DownloadManager from the list's context, through its Robolectric shadow, so its requests
     * can be counted and read.
     */
    static ShadowDownloadManager downloads(RecyclerView pdfs) {
        return shadowOf((DownloadManager) pdfs.getContext().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void listsTheModulesPdfsAndDownloadsTheTappedOne() throws Exception {
        RecyclerView pdfs = pdfList("Algebra.png", List.of("Linear equations", "Quadratic equations"));
        // Position 1 is the second row, Quadratic equations.
        pdfs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download).performClick();
        assertEquals(1, downloads(pdfs).getRequestCount());
        DownloadManager.Request request = downloads(pdfs).getRequest(0);
        assertEquals("http://soap-service.example/pdfs/quadratic-equations.pdf", shadowOf(request).getUri().toString());
        assertEquals("File : quadratic-equations.pdf", shadowOf(request).getTitle());
        // The destination is the Subject folder under the public directory, resolved through
        // ShadowPublicDirectory.
        assertEquals(Uri.fromFile(Environment.getExternalStoragePublicDirectory("/Subject/quadratic-equations.pdf")), shadowOf(request).getDestination());
    }

    @Test
    public void fileAlreadyThereIsNotRequestedAgain() throws Exception {
        File file = Environment.getExternalStoragePublicDirectory("/Subject/linear-equations.pdf");
        file.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so exists() keeps the
        // assertion true for a file left from earlier.
        assertTrue(file.createNewFile() || file.exists());
        RecyclerView pdfs = pdfList("Algebra.png", List.of("Linear equations", "Quadratic equations"));
        pdfs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download).performClick();
        // The expected toast text ends with a space.
        assertEquals("File already downloaded ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads(pdfs).getRequestCount());
    }

    @Test
    public void moduleWithoutPdfsListsNone() throws Exception {
        // Numbers.png yields no rows, so the adapter is built on an empty list and holds zero
        // items.
        assertEquals(0, pdfList("Numbers.png", List.of()).getAdapter().getItemCount());
    }
}
