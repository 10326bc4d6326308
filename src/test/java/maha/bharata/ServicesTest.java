/*
 * Starts the app's download services the way the system would, through their broadcast receivers
 * or startService. It then checks the files, main's static fields and the started intents they
 * leave behind. Before each test, a local HTTPS server is started from the stubs/server folder
 * with the target/server.p12 key store, and the app is launched; after the test the server is
 * stopped. Each test calls Device.runServices and then await. await sleeps and runs the services
 * and the main looper in turns until a file, a log line or a field shows the job has finished.
 */
package maha.bharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The services, started as Android starts them, download from the local HTTPS stand-in server
 * (stubs/server) through downloadservice; the JVM finds the server through surefire's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    HttpsServer standIn;
    File dir;

    /**
     * Starts the stand-in server inside the test's sandbox: its TLS then comes from the same
     * provider as the app's (the JDK's own fails once Robolectric has put Conscrypt first).
     */
    @Before
    public void launch() throws Exception {
        standIn = server.Server.start("stubs/server", "target/server.p12");
        new Device().launch();
        // This is the app's internal files folder, where the services save their files and the
        // tests read them.
        dir = Device.app().getFilesDir();
    }

    @After
    public void stopServer() {
        standIn.stop(0);
    }

    /** Lets the downloads run and the main looper take their results, for up to 10 s. */
    static void await(BooleanSupplier done) throws Exception {
        // Runs up to 200 rounds, each a 50 ms sleep plus a pass over the services and the looper,
        // about 10 s in all. The check after the loop gives the "timed out" failure when the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Device.runServices();
            Device.run(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void install(String pkg, int versionCode) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // Registers the package with Robolectric's package manager, so the app finds it installed
        // with this version code.
        p.setLongVersionCode(versionCode);
        shadowOf(Device.app().getPackageManager()).installPackage(p);
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    static Intent nextActivity() {
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    static long downloads() {
        // BA.LogInfo writes under the tag B4A, so this counts every FILE DOWNLOADED message logged
        // so far.
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains("FILE DOWNLOADED")).count();
    }

    /**
     * Starts servicecode through its receiver and waits until its download of mv.txt has been
     * saved and compared.
     */
    void startServicecode() throws Exception {
        // Counting before the start lets the wait tell this download apart from one that an
        // earlier call already logged.
        long before = downloads();
        new Device().launch();
        // Delivers an empty Intent straight to the service's receiver, as a broadcast would.
        new servicecode.servicecode_BR().onReceive(Device.app(), new Intent());
        Device.runServices();
        await(() -> downloads() > before);
    }

    @Test
    public void servicecodeOpensTheStorePageWhenANewerVersionIsKnown() throws Exception {
        install("ep2020.g", 11);
        startServicecode();
        Intent store = nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ep2020.g", store.getDataString());
        assertFalse("mv.txt is read, then removed", new File(dir, "mv.txt").exists());
        // With version 12 installed, the second run opens no store page.
        install("ep2020.g", 12);
        startServicecode();
        assertNull("12 is installed", nextActivity());
    }

    @Test
    public void servicedown1RemovesTheRegistrationWhenRefused() throws Exception {
        // Fills the registration files with placeholder text, so that their removal or replacement
        // can be seen.
        for (String f : new String[] { "regmbkey.txt", "clintmb.txt", "vss1.vss" })
            Files.write(new File(dir, f).toPath(), "registered".getBytes());
        Device.app().startService(new Intent(Device.app(), servicedown1.class));
        Device.runServices();
        File key = new File(dir, "regbkey1.txt");
        // The wait ends once regbkey1.txt exists; the other files are checked after that.
        await(key::exists);
        assertEquals("# registered devices\n", read(new File(dir, main._downfile)));
        assertFalse(new File(dir, "regmbkey.txt").exists());
        assertFalse(new File(dir, "clintmb.txt").exists());
        assertEquals("invalid", read(key));
        // vss1.vss gets the asset copy back in place of the placeholder.
        assertEquals(anywheresoftware.b4a.keywords.Common.File.ReadString("AssetsDir", "vss1.vss"),
                read(new File(dir, "vss1.vss")));
        assertNull("main restarts after a second", nextActivity());
        // main is started only after the looper has run for 1000 ms more.
        Device.run(1000);
        assertEquals(main.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void servicedown2DownloadsTheContentAndTellsMain() throws Exception {
        new servicedown2.servicedown2_BR().onReceive(Device.app(), new Intent());
        Device.runServices();
        // Waits until main._playlist is set; the list then holds the two lines of the downloaded
        // file.
        await(() -> main._playlist.IsInitialized());
        assertEquals("ok", main._downstatus);
        File f = new File(dir, main._downfile1);
        assertEquals(Arrays.asList("line one of the downloaded content", "line two of the downloaded content"),
                main._playlist.getObject());
        // progress and total both equal the saved file's length in bytes.
        assertEquals(f.length(), main._progress);
        assertEquals(f.length(), main._total);
    }

    @Test
    public void servicelockFindsNoDeviceInTheListAndOpensNoStorePage() throws Exception {
        install("maha.kg", 3);
        File mb = new File(dir, "mb.txt");
        // Runs the service twice, each time after a fresh launch.
        for (int start = 0; start < 2; start++) {
            new Device().launch();
            new servicelock.servicelock_BR().onReceive(Device.app(), new Intent());
            Device.runServices();
            await(mb::exists);
        }
        // Neither run finds this device in the list, and no store page opens, even with maha.kg
        // installed at version 3.
        assertEquals("# registered devices\n", read(mb));
        assertEquals("", servicelock._devicestatus);
        assertNull(nextActivity());
    }

    @Test
    public void aMissingFileFailsTheJobAndNothingIsWritten() throws Exception {
        // Points servicedown2 at a path that the server answers with 404.
        main._urllink1 = "https://content.example/missing.txt";
        new servicedown2.servicedown2_BR().onReceive(Device.app(), new Intent());
        Device.runServices();
        // Waits for the job's failure log line, then gives main one more looper pass to handle the
        // result.
        await(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("missing.txt success=false HTTP 404")));
        Device.run(50);
        // After the failure no file is written, main._downstatus stays "" and _playlist stays
        // uninitialized.
        assertFalse(new File(dir, main._downfile1).exists());
        assertEquals("", main._downstatus);
        assertFalse(main._playlist.IsInitialized());
    }
}
