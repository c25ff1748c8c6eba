/*
 * Robolectric tests of the phone cleaner screen on real files written under the shadow external
 * storage, plus audio served through a test ContentProvider registered for MediaStore's authority.
 * setUp clears the static MainActivity.filesState, makes Lottie run its tasks inline, empties the
 * audio rows and registers AudioStore. writeFiles lays down the files with deterministic bytes.
 * homeIntent then rebuilds home's lists with a fresh PhoneFilesViewModel, stores its duplicate
 * scan in MainActivity.filesState and packs the lists into the intent. Each test starts
 * PhoneActivity, waits with await for the group texts or lists, and may press Clear All. It then
 * checks the completion intent, the preferences and which files survive. tearDown clears
 * filesState again and stops Koin if it was started.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieTask;
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.battery.FileHasher;
import app.battery.TaskResult;
import app.model2.DuplicatesModel;
import app.model2.FilesModel;
import app.ui.listeners.DeleteFilesCoroutine;
import app.viewmodel.PhoneFilesViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The phone cleaner, from the intent home mode 1's button sends (PhoneNavigationListener), on
 * files the test writes: two identical photos and one other photo in Pictures, a screenshot in
 * DCIM/Screenshots, a document in Documents (all read from the file system, as the code does) and
 * an audio file in Music, which the code finds through MediaStore: the test's provider answers for
 * MediaStore's authority with that file's row.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCleanerTest {

    /** MediaStore's audio table as the test wrote it: one row per file. */
    public static final class AudioStore extends ContentProvider {
        /**
         * A static list, shared by whatever instance Robolectric creates and by the test. setUp
         * empties it and writeFiles adds the audio file.
         */
        static final List<File> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it needs no setup.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the caller's projection. Any URI other than the
            // external audio table gets this cursor with no rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < rows.size(); i++) {
                    Object[] row = new Object[projection.length];
                    for (int column = 0; column < projection.length; column++) {
                        switch (projection[column]) {
                            // The ids count from one, so the first file listed gets id 1.
                            case MediaStore.Audio.Media._ID: row[column] = i + 1; break;
                            case MediaStore.Audio.Media.DISPLAY_NAME: row[column] = rows.get(i).getName(); break;
                            case MediaStore.Audio.Media.DATA: row[column] = rows.get(i).getAbsolutePath(); break;
                            // Every column not filled in above is null in each row.
                            default: row[column] = null;
                        }
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /**
         * Reports zero rows deleted and leaves rows as it is. The stubs around it likewise give no
         * type, no inserted URI and no updated rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set only by writeFiles, so these stay null in the tests that do not call it.
     */
    private File photoA;
    private File photoB;
    private File photoC;
    private File screenshot;
    private File document;
    private File audio;

    @Before
    public void setUp() {
        // The field is static, so a scan stored by an earlier test would otherwise still be there
        // when this one starts.
        MainActivity.filesState = null;
        // With an executor that runs each task on the calling thread, Lottie's loading happens
        // right away instead of on a background pool.
        LottieTask.EXECUTOR = Runnable::run;
        AudioStore.rows.clear();
        // Queries that the app makes to MediaStore's authority now reach AudioStore.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        MainActivity.filesState = null;
        // getOrNull is null when no Koin context was started, and in that case there is nothing to
        // stop.
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /**
     * Byte i is (i * 31 + seed) cut to 8 bits, so seed 1 starts 1, 32, 63, 94. The same size and
     * seed always give the same contents, and so the same hash.
     */
    private static File write(String publicDir, String name, int size, int seed) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(publicDir);
        // Passes if the folder already exists or mkdirs makes it.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + seed);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private void writeFiles() throws IOException {
        // The two beach files share size 3000 and seed 1, so their bytes match and one counts as a
        // duplicate. city.png differs in both size and seed.
        photoA = write(Environment.DIRECTORY_PICTURES, "beach.jpg", 3000, 1);
        photoB = write(Environment.DIRECTORY_PICTURES, "beach_copy.jpg", 3000, 1);
        photoC = write(Environment.DIRECTORY_PICTURES, "city.png", 1000, 7);
        screenshot = write(Environment.DIRECTORY_DCIM + "/Screenshots", "shot.png", 2000, 3);
        document = write(Environment.DIRECTORY_DOCUMENTS, "report.pdf", 4000, 5);
        audio = write(Environment.DIRECTORY_MUSIC, "song.mp3", 5000, 9);
        // Only the audio file goes into the provider. The other groups are found by reading the
        // folders.
        AudioStore.rows.add(audio);
    }

    /** Idles the main looper 100 ms at a time, with real time for the worker threads, until check holds. */
    private static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // 500 rounds of 100 ms allow up to 50 s of looper time, with a 20 ms real sleep each round
        // for the worker threads.
        for (int left = 500; !check.getAsBoolean() && left > 0; left--) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Fails with "timed out" if the condition still does not hold after the last round.
        assertTrue("timed out", check.getAsBoolean());
    }

    /**
     * The intent PhoneNavigationListener builds, with the lists the home screen keeps: its
     * PhoneFilesViewModel's audios, screenshots and documents, and the duplicate scan it stores as
     * MainActivity.filesState.
     */
    private Intent homeIntent() throws InterruptedException {
        PhoneFilesViewModel home = new PhoneFilesViewModel();
        // These three lists are read at once, with no wait. Only the duplicate scan below is
        // awaited.
        ArrayList<FilesModel> audios = home.getAudiosItemList(AppFlow.app()).getValue();
        ArrayList<FilesModel> documents = home.getDocumentsList(Environment.getExternalStorageDirectory()).getValue();
        ArrayList<FilesModel> screenshots = home.getScreenshotsList(AppFlow.app()).getValue();
        // loadFiles fills the state LiveData later, so the test polls until it holds a value.
        home.loadFiles(AppFlow.app());
        await(() -> home.getStateLiveData().getValue() != null);
        DuplicatesModel duplicates = home.getStateLiveData().getValue();
        // The same scan object is stored in the static field and its photos and videos go into the
        // extras.
        MainActivity.filesState = duplicates;
        Intent intent = new Intent().setClassName(AppFlow.app(), PhoneActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // isfrommain true marks the intent as home's. The completion-screen test passes false
        // instead, so the screen runs its own scan.
        intent.putExtra("isfrommain", true);
        intent.putExtra("audio_files_list", audios);
        intent.putExtra("screenshot_files_list", screenshots);
        intent.putExtra("document_files_list", documents);
        intent.putExtra("dublicate_photos_files_list", duplicates.photos);
        intent.putExtra("dublicate_videos_files_list", duplicates.videos);
        return intent;
    }

    /** The phone cleaner from home's intent, its window shown. */
    private PhoneActivity startPhone() throws InterruptedException {
        PhoneActivity phone = AppFlow.start(homeIntent());
        AppFlow.showWindow(phone);
        return phone;
    }

    private static String size(long bytes) {
        return Formatter.formatShortFileSize(AppFlow.app(), bytes);
    }

    /** Clear All, then the deleting screen until the app asks for the next screen. */
    private static Intent clearAll(PhoneActivity phone) throws InterruptedException {
        // Clicks Clear All and steps the looper until an activity start is queued, then takes that
        // intent from AppFlow.
        phone.getBinding().btnClearAll.performClick();
        await(() -> shadowOf(AppFlow.app()).peekNextStartedActivity() != null);
        return AppFlow.nextStarted();
    }

    private static void assertCompletion(Intent next) {
        // The class name is checked as a string, spelled as it stands.
        assertEquals("com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity",
                next.getComponent().getClassName());
        // The default of -1 makes the check fail when the extra is absent.
        assertEquals(0, next.getIntExtra("completefrom", -1));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppFlow.app());
        assertTrue(prefs.getBoolean("phone_check", false));
        assertEquals(1, prefs.getInt("ram_clean", 0));
        assertEquals(1, prefs.getInt("percentage_divider", 0));
    }

    @Test
    public void groupsShowTheCountsAndSizesOfTheFilesFound() throws Exception {
        writeFiles();
        PhoneActivity phone = startPhone();
        // The audio text is filled last of the groups here, so it is the sign to go on, and one
        // more second of looper time lets the rest settle.
        await(() -> phone.getBinding().audiosText.getText().length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The Photos row counts the screenshot: one file of 2000 bytes.
        assertEquals("1 Photos " + size(2000), phone.getBinding().photosText.getText().toString());
        // the second of two identical photos is the duplicate; the other photo is not
        assertEquals("1 Photos " + size(3000), phone.getBinding().tvDublicatePhotos.getText().toString());
        // No videos were written, so the row shows zero of both.
        assertEquals("0 Videos " + size(0), phone.getBinding().tvDublicateVideos.getText().toString());
        assertEquals("1 Files " + size(4000), phone.getBinding().filesText.getText().toString());
        // The audio row comes from the provider's single row, 5000 bytes.
        assertEquals("1 Audios " + size(5000), phone.getBinding().audiosText.getText().toString());
        assertEquals(Arrays.asList(audio.getAbsolutePath()), paths(phone.audioFiles));
        // Every group starts checked.
        assertTrue(phone.getBinding().checkboxScreenShots.isChecked() && phone.getBinding().checkboxSublicatePhotos.isChecked()
                && phone.getBinding().checkboxDublicateVideos.isChecked() && phone.getBinding().checkboxDocument.isChecked()
                && phone.getBinding().checkboxAudio.isChecked());
    }

    @Test
    public void photosAreComparedByTheMd5OfTheirBytes() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "abc.jpg");
        assertTrue(photo.getParentFile().isDirectory() || photo.getParentFile().mkdirs());
        // The file holds exactly the three ASCII bytes "abc", and its hash is compared as
        // lowercase hex.
        Files.write(photo.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileHasher.computeMd5(photo.getAbsolutePath()));
    }

    @Test
    public void clearAllDeletesTheCheckedGroupsOnlyAndOpensTheCompletionScreen() throws Exception {
        writeFiles();
        PhoneActivity phone = startPhone();
        await(() -> phone.getBinding().audiosText.getText().length() > 0);
        // Unchecking documents should keep report.pdf through Clear All.
        phone.getBinding().checkboxDocument.setChecked(false);

        assertCompletion(clearAll(phone));
        assertTrue(phone.isFinishing());
        assertFalse(screenshot.exists());
        assertFalse(audio.exists());
        assertTrue(document.exists());
        // city.png has no twin, so it is not a duplicate and stays.
        assertTrue(photoC.exists());
        // exactly one of the two identical photos is left
        assertTrue(photoA.exists() ^ photoB.exists());
    }

    /**
     * The completion screen's next-tool suggestion opens the cleaner without home's lists
     * (CompeletionActivity, status 0), so the screen keeps its own duplicate scan: two more copies
     * of one photo and one more copy of one video are all deleted.
     */
    @Test
    public void fromTheCompletionScreenClearAllDeletesTheDuplicatePhotosAndVideos() throws Exception {
        writeFiles();
        // A third copy of the beach photo (size 3000, seed 1) and two identical videos.
        File photoD = write(Environment.DIRECTORY_PICTURES, "beach_copy2.jpg", 3000, 1);
        File videoA = write(Environment.DIRECTORY_MOVIES, "trip.mp4", 6000, 11);
        File videoB = write(Environment.DIRECTORY_MOVIES, "trip_copy.mp4", 6000, 11);
        Intent intent = new Intent().setClassName(AppFlow.app(), PhoneActivity.class.getName());
        intent.putExtra("isfrommain", false);
        PhoneActivity phone = AppFlow.start(intent);
        AppFlow.showWindow(phone);
        // setUp cleared filesState, so a non-null value here can only be the screen's own scan.
        await(() -> MainActivity.filesState != null);
        // Three matching photos count as two duplicates, and the two matching videos as one.
        assertEquals(2, MainActivity.filesState.photos.size());
        assertEquals(1, MainActivity.filesState.videos.size());

        assertCompletion(clearAll(phone));
        // Exactly one of the three matching photos is left.
        assertEquals(1, (photoA.exists() ? 1 : 0) + (photoB.exists() ? 1 : 0) + (photoD.exists() ? 1 : 0));
        assertTrue(videoA.exists() ^ videoB.exists());
    }

    /** The delete chain reports each screenshot with its own place in the list: 0, then 1. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deletingTwoScreenshotsReportsEachOnesPlace() throws Exception {
        writeFiles();
        // Seed 4 gives the second screenshot bytes that differ from the first.
        write(Environment.DIRECTORY_DCIM + "/Screenshots", "shot2.png", 2000, 4);
        PhoneActivity phone = startPhone();
        // The delete chain below needs both screenshots listed first.
        await(() -> phone.screenshotFiles.size() == 2);
        // DeleteFilesCoroutine is passed as the flow's block; Java sees that suspend block as a
        // Function2.
        Flow results = FlowKt.flow((Function2) new DeleteFilesCoroutine(phone, 1, phone.screenshotFiles));
        // Collected off the main thread, as the phone screen collects it.
        List<Object> emitted = (List<Object>) BuildersKt.runBlocking(Dispatchers.getDefault(),
                (scope, continuation) -> FlowKt.toList(results, new ArrayList(), (Continuation) continuation));
        List<Integer> places = new ArrayList<>();
        // Only the Progress results are kept, by their current index.
        for (Object result : emitted) {
            if (result instanceof TaskResult.Progress) {
                places.add(((TaskResult.Progress) result).current);
            }
        }
        assertEquals(Arrays.asList(0, 1), places);
        // The last result must be a Success carrying 2, the number of screenshots.
        assertEquals(new TaskResult.Success(2), emitted.get(emitted.size() - 1));
    }

    @Test
    public void withNoFilesClearAllLeadsToTheCompletionScreen() throws Exception {
        PhoneActivity phone = startPhone();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With no files written, all three lists are empty.
        assertEquals(0, phone.audioFiles.size() + phone.screenshotFiles.size() + phone.documentFiles.size());
        // The screen still stores a scan, holding no photos and no videos.
        assertNotNull(MainActivity.filesState);
        assertEquals(0, MainActivity.filesState.photos.size() + MainActivity.filesState.videos.size());
        // Nothing is started before Clear All is pressed.
        assertNull(AppFlow.nextStarted());

        assertCompletion(clearAll(phone));
    }

    /**
     * Collects each file's path in list order, for comparing with real paths.
     */
    private static List<String> paths(List<FilesModel> files) {
        List<String> out = new ArrayList<>();
        for (FilesModel file : files) {
            out.add(file.path);
        }
        return out;
    }
}
