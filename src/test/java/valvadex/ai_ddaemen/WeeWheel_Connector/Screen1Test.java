/*
 * Drives a real Screen1 under Robolectric through its picker, buttons and dialogs, then checks
 * what it shows, stores and sends. The @Before step pairs one device named WeeWheel, switches
 * Bluetooth on and fits an accelerometer, so each test starts from a ready phone and changes only
 * what it checks. Helpers wrap the recurring steps: start builds and sets up a new screen, pick
 * clicks the picker and its first item, press clicks a dialog button and runs the main looper, and
 * sent drains what was written to the device's socket. Several tests start more than one screen,
 * and a later screen sees what an earlier one stored in TinyDB.
 */
package valvadex.ai_ddaemen.WeeWheel_Connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowSensor;

/** Screen1 started by Robolectric and driven as a user drives it; the shadows are the Bluetooth device. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    /**
     * The picker's text for the paired device: its address, a space and its name, as
     * BluetoothClient.AddressesAndNames builds it.
     */
    private static final String DEVICE = "00:11:22:33:44:55 WeeWheel";
    private static final String STARTED = "Bluetooth device started, select a device to connect with.";
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final SensorManager sensors =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private BluetoothDevice device;

    @Before
    public void pairDeviceAndFitAccelerometer() {
        // This must happen before start, because the screen's AccelerometerSensor asks for the
        // default accelerometer when the screen is created.
        shadowOf(sensors).addSensor(accelerometer);
        device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("WeeWheel");
        // Only bonded devices are listed by the picker and accepted by IsDevicePaired, so this set
        // is what the screen can connect to.
        shadowOf(adapter).setBondedDevices(Set.of(device));
        shadowOf(adapter).setEnabled(true);
    }

    private static Screen1 start() {
        return Robolectric.buildActivity(Screen1.class).setup().get();
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks the paired device and gives back the dialog shown after it. */
    private static AlertDialog pick(Screen1 screen) {
        // The click raises BeforePicking and shows the list; item 0 is the only paired device.
        screen.selBTDev.performClick();
        shadowOf(latestDialog()).clickOnItem(0);
        // When the device is not yet saved, the latest dialog is the save question; otherwise it
        // is whatever the screen showed last.
        return latestDialog();
    }

    /** A dialog's buttons answer through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        // Idling afterwards runs the queued handler, so whatever the choice triggers, such as
        // AfterChoosing or finish, has happened when press returns.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String status(Screen1 screen) {
        return screen.lblStatus.getText().toString();
    }

    /** The host hands every RFCOMM link the same socket. */
    private BluetoothSocket socket() throws IOException {
        // The UUID does not matter here; the test reads the screen's writes from this socket and
        // uses it to make the next connect or write fail.
        return device.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    /** The phone is tilted: x 0.5, y -0.257, z 9.75. */
    private void tilt() {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {0.5f, -0.257f, 9.75f}).build());
    }

    private String sent() throws IOException {
        // Reading only what is available now drains what the screen wrote since the last call;
        // tests call this once after connecting to discard the greeting.
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        return new String(sink.readNBytes(sink.available()), StandardCharsets.UTF_8);
    }

    @Test
    public void startsTitledOnBlackWithItsControls() {
        Screen1 screen = start();
        assertEquals("WeeWheel", screen.getTitle().toString());
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The form's layout is the content view's first child, and BackgroundColor paints that
        // layout.
        assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.WHITE, screen.lblStatus.getCurrentTextColor());
        assertEquals("Select Bluetooth Device", screen.selBTDev.getText().toString());
        assertEquals("Connect", screen.btnConnect.getText().toString());
        assertEquals("Disconnect", screen.btnDisConn.getText().toString());
        // Connect stays off until a device is picked or restored from storage, and Disconnect
        // stays off until a link is made.
        assertFalse(screen.btnConnect.isEnabled());
        assertFalse(screen.btnDisConn.isEnabled());
    }

    @Test
    public void checksBluetoothAtStart() {
        // Each screen reads the adapter's state when it starts, so one test can check both states
        // with fresh screens.
        shadowOf(adapter).setEnabled(false);
        Screen1 off = start();
        assertEquals("Bluetooth not activated!", status(off));
        assertFalse(off.selBTDev.isEnabled());

        shadowOf(adapter).setEnabled(true);
        Screen1 on = start();
        assertEquals(STARTED, status(on));
        assertTrue(on.selBTDev.isEnabled());
        on.selBTDev.performClick();
        assertArrayEquals(new CharSequence[] {DEVICE}, shadowOf(latestDialog()).getItems());

        // With Bluetooth unsupported there is no default adapter, so BluetoothClient.Available is
        // false and the screen reports that instead of the enabled state.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("No bluetooth device found!", status(start()));
    }

    @Test
    public void pickingWithBluetoothOffSaysSo() {
        Screen1 screen = start();
        // Bluetooth is switched off after the screen has started, so this shows that the check
        // runs again on each click, not only at start.
        shadowOf(adapter).setEnabled(false);
        screen.selBTDev.performClick();
        assertEquals("Bluetooth not activated!", status(screen));
    }

    @Test
    public void pickingADeviceOffersToSaveIt() {
        Screen1 screen = start();
        AlertDialog save = pick(screen);
        assertEquals(DEVICE, screen.selBTDev.getText().toString());
        assertTrue(screen.btnConnect.isEnabled());
        assertEquals("Save Device?", shadowOf(save).getTitle());
        assertEquals("Do you want to save this device?", shadowOf(save).getMessage());
        assertEquals("Yes", save.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", save.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void aSavedDeviceIsShownAtStart() {
        // Yes stores the device, so a second screen started in the same test reads it back from
        // TinyDB.
        press(pick(start()), AlertDialog.BUTTON_POSITIVE);
        Screen1 restarted = start();
        assertEquals(DEVICE, restarted.selBTDev.getText().toString());
        assertTrue(restarted.btnConnect.isEnabled());
        // The saved device picked again is not offered for saving.
        assertNotEquals("Save Device?", shadowOf(pick(restarted)).getTitle());
    }

    @Test
    public void answeringNoSavesNothing() {
        // No leaves nothing in TinyDB, so the next screen shows the picker's default text with
        // Connect off.
        press(pick(start()), AlertDialog.BUTTON_NEGATIVE);
        Screen1 restarted = start();
        assertEquals("Select Bluetooth Device", restarted.selBTDev.getText().toString());
        assertFalse(restarted.btnConnect.isEnabled());
    }

    @Test
    public void connectsAndGreetsTheDevice() throws IOException {
        Screen1 screen = start();
        pick(screen);
        screen.btnConnect.performClick();
        assertEquals("Connected!", status(screen));
        // On connect the screen sends a greeting of two lines joined by a newline, with no
        // trailing newline.
        assertEquals("Connected:Connected\nPhoneModel:Android Phone", sent());
        assertFalse(screen.btnConnect.isEnabled());
        assertFalse(screen.selBTDev.isEnabled());
        assertTrue(screen.btnDisConn.isEnabled());
    }

    @Test
    public void connectSaysWhyItCannot() throws IOException {
        Screen1 screen = start();
        pick(screen);
        // Each cause is set up alone, with the earlier one undone first, so each message comes
        // from one check: enabled, then paired, then the connect itself.
        shadowOf(adapter).setEnabled(false);
        screen.btnConnect.performClick();
        assertEquals("Bluetooth not activated!", status(screen));

        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>());
        screen.btnConnect.performClick();
        assertEquals("Device not paired!", status(screen));

        shadowOf(adapter).setBondedDevices(Set.of(device));
        socket().close();
        // The screen's next connect on the shared socket throws, so BluetoothClient.Connect
        // returns false and the controls stay as they were before the click.
        shadowOf(socket()).setConnectException(new IOException("out of range"));
        screen.btnConnect.performClick();
        assertEquals("Connection failed!", status(screen));
        assertTrue(screen.btnConnect.isEnabled());
        assertFalse(screen.btnDisConn.isEnabled());
    }

    @Test
    public void streamsTheAccelerometerOnlyWhileConnected() throws IOException {
        Screen1 screen = start();
        tilt();
        // Before a link exists, a reading writes nothing and raises no error dialog.
        assertNull(latestDialog());

        pick(screen);
        screen.btnConnect.performClick();
        // Discards the greeting, so the next read holds only the reading.
        sent();
        tilt();
        // Each axis is scaled by 100 and rounded: 0.5 gives 50, -0.257 gives -25.7 and so -26, and
        // 9.75 gives 975; the values are joined with colons and end with a newline.
        assertEquals("50:-26:975\n", sent());

        screen.btnDisConn.performClick();
        tilt();
        assertEquals("", sent());
    }

    @Test
    public void turningThePhoneKeepsTheLinkAndEndingTheScreenClosesIt() throws IOException {
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
        Screen1 screen = controller.get();
        pick(screen);
        screen.btnConnect.performClick();
        sent();
        RuntimeEnvironment.setQualifiers("+land");
        // After the change, readings still arrive and the controller's screen still has Disconnect
        // enabled, so rotation neither dropped the link nor reset the controls.
        controller.configurationChange();
        tilt();
        assertEquals("50:-26:975\n", sent());
        assertTrue(controller.get().btnDisConn.isEnabled());

        // Destroying the screen runs Form's closeOnDestroy list, which disconnects the client and
        // unregisters the sensor, so the socket is closed and later readings send nothing.
        controller.pause().stop().destroy();
        assertFalse(socket().isConnected());
        tilt();
        assertEquals("", sent());
    }

    @Test
    public void disconnectClosesTheLinkAndResetsTheControls() throws IOException {
        Screen1 screen = start();
        pick(screen);
        screen.btnConnect.performClick();
        screen.btnDisConn.performClick();
        assertFalse(socket().isConnected());
        assertFalse(screen.btnDisConn.isEnabled());
        assertTrue(screen.btnConnect.isEnabled());
        assertTrue(screen.selBTDev.isEnabled());
        assertEquals(STARTED, status(screen));
    }

    @Test
    public void aRuntimeErrorIsShownAndEndsTheApp() {
        // Storing through a first screen's TinyDB makes the second screen start with "abc" as its
        // device, and connecting then takes a segment of the text that "abc" cannot give.
        start().TinyDB1.StoreValue("DeviceMAC", "abc");
        Screen1 screen = start();
        screen.btnConnect.performClick();
        AlertDialog alert = latestDialog();
        assertEquals("Bad arguments to segment", shadowOf(alert).getTitle());
        assertTrue(shadowOf(alert).getMessage().toString().contains("\"abc\""));
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        press(alert, AlertDialog.BUTTON_NEUTRAL);
        // The alert's only button finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anErrorOutsideTheBlocksIsARuntimeError() throws IOException {
        Screen1 screen = start();
        pick(screen);
        screen.btnConnect.performClick();
        // The device drops the link, so the next line sent fails.
        shadowOf(socket()).getOutputStreamSink().close();
        // The write fails, BluetoothClient closes the link and rethrows, and the screen reports
        // this under the generic Runtime Error title rather than a blocks error type.
        tilt();
        AlertDialog alert = latestDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        // The lost link is closed, so the next reading raises no second alert.
        tilt();
        assertSame(alert, latestDialog());
    }

    @Test
    public void onlyTheComponentBoundUnderItsNameRunsItsHandler() {
        Screen1 stale = start();
        Screen1 screen = start();
        shadowOf(adapter).setEnabled(false);
        // Both screens register the same component names, so the dispatcher hands the stale
        // screen's click to the newer screen. That screen's selBTDev is a different component, so
        // no handler runs and neither status changes, even though Bluetooth is off.
        stale.selBTDev.performClick();
        assertEquals(STARTED, status(screen));
        assertEquals(STARTED, status(stale));
    }
}
