/*
 * Drives the large-files feature end to end under Robolectric. Each test writes sized files to the
 * shadow external storage and opens the LargeFiles screen. It then lets the main looper run past
 * the delayed scan and checks the per-kind totals, the FilesListActivity lists behind each
 * view-all button, the open and delete dialogs, permission handling and the completion screen.
 * setUp must run before any file is written because it sets root and grants storage access, and
 * tearDown stops Koin so the next test's application can start it again.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.LargeFiles;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model2.CacheItem;

/** Large files, from the home menu's button, on files the test wrote to external storage. */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {
    /**
     * Decimal megabyte used both for the sizes written and for the expected totals; per the
     * assertions, a 20 MB file stays out of the large lists while 21 MB files are counted.
     */
    private static final long MB = 1_000_000L;
    /**
     * External storage directory taken in setUp; every path passed to write() is relative to it.
     */
    private File root;

    @After
    public void tearDown() {
        // MApplication starts Koin for each test's application
        GlobalContext.INSTANCE.stopKoin();
    }

    @Before
    public void setUp() {
        // Reports external storage as mounted before any test writes to it or opens a screen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted up front so openFromHome scans at once; the permission test denies them again to
        // go through the request path.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        // ProgressUpdateJob sorts the files only when internal storage reports a size
        Environment.getDataDirectory().mkdirs();
        // Lottie parses the delete animation on its own thread; here it parses at once.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /**
     * Creates the file and its parent folders under root and sets its length directly, so it
     * reaches the requested size without any content being written; an existing file is resized.
     */
    private File write(String path, long bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
        return file;
    }

    /** Large videos, documents and audio, plus small ones and a large file of no listed kind. */
    private void writeFiles() throws IOException {
        // Qualifying sizes: videos 25 + 30 = 55 MB in 2 files, documents 21 + 22 = 43 MB, audio 24
        // MB. The 2 MB video, the 100-byte ring and the 20 MB letter stay below the limit, and the
        // 40 MB zip fits no kind.
        write("Movies/holiday.mp4", 25 * MB);
        // Upper-case extension, yet the video list is expected to include it, so the kind match
        // must ignore case.
        write("DCIM/Camera/clip.MOV", 30 * MB);
        write("Documents/report.pdf", 21 * MB);
        write("Download/notes.txt", 22 * MB);
        write("Music/song.mp3", 24 * MB);
        write("Movies/short.mp4", 2 * MB);
        write("Music/ring.mp3", 100);
        write("Documents/letter.docx", 20 * MB);
        write("Download/archive.zip", 40 * MB);
    }

    /** The intent the home menu's large-files button (MenuClickListener kind 6) starts. */
    private LargeFiles openFromHome() {
        LargeFiles screen = AppFlow.start(new Intent(AppFlow.app(), LargeFiles.class));
        // the scan is posted 100 ms after onCreate, the totals 100 ms after the scan
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return screen;
    }

    /**
     * Expected count text, for example "2 Files " followed by 55 * MB as this context's Formatter
     * prints it, so the check does not depend on locale or unit style.
     */
    private String total(int count, long bytes) {
        return count + " Files " + Formatter.formatShortFileSize(AppFlow.app(), bytes);
    }

    @Test
    public void totalsPerKindCountOnlyTheLargeFiles() throws IOException {
        writeFiles();
        LargeFiles screen = openFromHome();
        // A hidden progress view means the scan finished within the 500 ms idle.
        assertEquals(View.GONE, screen.getBinding().progressDialog.getVisibility());
        assertEquals(total(2, 55 * MB), screen.getBinding().tvVideosCount.getText().toString());
        assertEquals(total(2, 43 * MB), screen.getBinding().tvDocumentsCount.getText().toString());
        assertEquals(total(1, 24 * MB), screen.getBinding().tvAudiosCount.getText().toString());
        // Six, not five: the per-kind files add up to 2 + 2 + 1, and the 40 MB archive.zip also
        // lands in the overall list even though no kind counts it.
        assertEquals(6, screen.largeFilesList.size());
        assertEquals(View.VISIBLE, screen.getBinding().btnVideosViewAll.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().btnDocViewAll.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().btnAudiosViewAll.getVisibility());
    }

    /**
     * Clicks a view-all button, checks that it asked for FilesListActivity, then builds that
     * activity from the same intent and idles so its list loads.
     */
    private FilesListActivity viewAll(LargeFiles screen, View button) {
        button.performClick();
        Intent next = AppFlow.nextStarted();
        assertEquals(FilesListActivity.class.getName(), next.getComponent().getClassName());
        FilesListActivity list = AppFlow.start(next);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return list;
    }

    /**
     * File names of the list, sorted so the assertions do not depend on scan order.
     */
    private List<String> names(FilesListActivity list) {
        List<String> out = new ArrayList<>();
        for (CacheItem item : list.files) {
            out.add(item.name);
        }
        java.util.Collections.sort(out);
        return out;
    }

    @Test
    public void viewAllListsEachKindsFiles() throws IOException {
        writeFiles();
        LargeFiles screen = openFromHome();

        FilesListActivity videos = viewAll(screen, screen.getBinding().btnVideosViewAll);
        assertEquals("Videos", videos.getBinding().tvTitle.getText().toString());
        assertEquals(List.of("clip.MOV", "holiday.mp4"), names(videos));
        assertEquals(2, videos.getBinding().rvFiles.getAdapter().getItemCount());
        assertEquals(total(2, 55 * MB), videos.getBinding().tvSizeOfFiles.getText().toString());

        FilesListActivity docs = viewAll(screen, screen.getBinding().btnDocViewAll);
        assertEquals("Documents", docs.getBinding().tvTitle.getText().toString());
        assertEquals(List.of("notes.txt", "report.pdf"), names(docs));

        FilesListActivity audios = viewAll(screen, screen.getBinding().btnAudiosViewAll);
        assertEquals("Audios", audios.getBinding().tvTitle.getText().toString());
        assertEquals(List.of("song.mp3"), names(audios));
        RecyclerView rv = audios.getBinding().rvFiles;
        // Reads the first bound row, so the adapter's display of the name is checked and not just
        // the list data.
        assertEquals("song.mp3", ((TextView) rv.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
    }

    @Test
    public void openingAFileSendsAViewIntentWithAContentUri() throws IOException {
        writeFiles();
        LargeFiles screen = openFromHome();
        FilesListActivity docs = viewAll(screen, screen.getBinding().btnDocViewAll);
        RecyclerView rv = docs.getBinding().rvFiles;
        View row = rv.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.tvAppName)).getText().toString();
        // Tapping a row's icon shows a details dialog instead of opening the file directly.
        row.findViewById(R.id.iconApp).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tvFileName)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvPath)).getText().toString().endsWith(name));
        dialog.findViewById(R.id.btnOpen).performClick();

        assertFalse(dialog.isShowing());
        Intent view = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        // The viewer receives a content URI under the package name plus ".provider", with a read
        // grant, instead of a raw file path.
        assertEquals(AppFlow.app().getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(name));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deletingTheCheckedFilesRemovesExactlyThoseAndReturnsWithNewTotals() throws IOException {
        writeFiles();
        File kept = new File(root, "Movies/holiday.mp4");
        File deleted = new File(root, "DCIM/Camera/clip.MOV");
        LargeFiles screen = openFromHome();
        FilesListActivity videos = viewAll(screen, screen.getBinding().btnVideosViewAll);

        // every file starts checked; uncheck the one to keep
        RecyclerView rv = videos.getBinding().rvFiles;
        // Walks the laid-out rows; with only two videos, both are on screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            CheckBox box = row.findViewById(R.id.itemcheckbox);
            assertTrue(box.isChecked());
            if (((TextView) row.findViewById(R.id.tvAppName)).getText().toString().equals(kept.getName())) {
                // Clicking unchecks it, leaving only clip.MOV selected for deletion.
                box.performClick();
            }
        }
        AppFlow.showWindow(videos);
        videos.getBinding().btnDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnDelete).performClick();
        assertFalse(confirm.isShowing());
        // Three seconds lets the delete and the completion dialog that follows it run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(kept.exists());
        assertFalse(deleted.exists());
        // A file of another kind must survive a delete started from the video list.
        assertTrue(new File(root, "Documents/report.pdf").exists());
        // The list keeps only the unchecked holiday.mp4.
        assertEquals(1, videos.files.size());

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(View.GONE, videos.getBinding().rvFiles.getVisibility());
        done.findViewById(R.id.btnDone).performClick();
        assertTrue(videos.isFinishing());
        // Done returns to LargeFiles by starting it again, not only by finishing.
        Intent next = AppFlow.nextStarted();
        assertEquals(LargeFiles.class.getName(), next.getComponent().getClassName());

        LargeFiles again = AppFlow.start(next);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The fresh scan sees 55 - 30 = 25 MB of video in one file, while the documents are
        // unchanged.
        assertEquals(total(1, 25 * MB), again.getBinding().tvVideosCount.getText().toString());
        assertEquals(total(2, 43 * MB), again.getBinding().tvDocumentsCount.getText().toString());
    }

    @Test
    public void cancellingTheDeleteKeepsEveryFile() throws IOException {
        writeFiles();
        LargeFiles screen = openFromHome();
        FilesListActivity audios = viewAll(screen, screen.getBinding().btnAudiosViewAll);
        audios.getBinding().btnDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel, unlike the confirm button, must leave both the audio file and the delete button
        // in place.
        confirm.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(confirm.isShowing());
        assertTrue(new File(root, "Music/song.mp3").exists());
        assertEquals(View.VISIBLE, audios.getBinding().btnDelete.getVisibility());
    }

    @Test
    public void withNoLargeFilesTheScreenSaysSo() throws IOException {
        // Only files too small to count, 2 MB and 20 MB, so every kind shows "0 Files" with no
        // size and no view-all button.
        write("Movies/short.mp4", 2 * MB);
        write("Documents/letter.docx", 20 * MB);
        LargeFiles screen = openFromHome();
        assertEquals(View.GONE, screen.getBinding().progressDialog.getVisibility());
        assertTrue(screen.largeFilesList.isEmpty());
        assertEquals("0 Files", screen.getBinding().tvVideosCount.getText().toString());
        assertEquals("0 Files", screen.getBinding().tvDocumentsCount.getText().toString());
        assertEquals("0 Files", screen.getBinding().tvAudiosCount.getText().toString());
        assertEquals(View.GONE, screen.getBinding().btnVideosViewAll.getVisibility());
        assertEquals(View.GONE, screen.getBinding().btnDocViewAll.getVisibility());
        assertEquals(View.GONE, screen.getBinding().btnAudiosViewAll.getVisibility());
    }

    @Test
    public void withoutStoragePermissionItAsksAndScansOnlyOnceGranted() throws IOException {
        // Overrides setUp's grant so LargeFiles has to ask instead of scanning.
        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        writeFiles();
        LargeFiles screen = openFromHome();
        // Progress stays visible because no scan runs until permission arrives.
        assertEquals(View.VISIBLE, screen.getBinding().progressDialog.getVisibility());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);

        // Delivers the result by calling the callback directly with request code 100, the code the
        // screen asked with; a denial shows a toast and keeps waiting.
        screen.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.getBinding().progressDialog.getVisibility());

        // A later grant on the same code starts the scan, which then needs the usual idle.
        screen.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, screen.getBinding().progressDialog.getVisibility());
        assertEquals(total(2, 55 * MB), screen.getBinding().tvVideosCount.getText().toString());
    }

    @Test
    public void backFromTheListAndFromLargeFilesGoesTheWayBack() throws IOException {
        writeFiles();
        LargeFiles screen = openFromHome();
        FilesListActivity videos = viewAll(screen, screen.getBinding().btnVideosViewAll);
        // Back from the list finishes it and starts LargeFiles explicitly.
        videos.getBinding().imgBack.performClick();
        assertTrue(videos.isFinishing());
        assertEquals(LargeFiles.class.getName(), AppFlow.nextStarted().getComponent().getClassName());

        // imageView acts as LargeFiles' back control and leads to MainActivity.
        screen.getBinding().imageView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity",
                AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void largeFilesCompletionScreenShowsTheLargeFilesShareAndLeadsToLargeFiles() throws IOException {
        writeFiles();
        Intent intent = new Intent(AppFlow.app(), completionLargeFiles.class);
        // Extras are passed as given; the screen then gathers its own large-files list, which is
        // expected to hold the same six files as LargeFiles.
        intent.putExtra("Show_completetion", 5);
        intent.putExtra("completefrom", 1);
        completionLargeFiles done = AppFlow.start(intent);
        // Four seconds covers the completion screen's delayed work before its list is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(6, done.largeFiles.size());
        assertEquals(View.GONE, done.getBinding().nativeSlider.getVisibility());
        done.getBinding().btnLargeFiles.performClick();
        assertTrue(done.isFinishing());
        assertEquals(LargeFiles.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        // Null confirms the click started exactly one activity.
        assertNull(AppFlow.nextStarted());
    }
}
