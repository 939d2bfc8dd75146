/*
 * Sets up Robolectric's Bluetooth adapter from the devices property, starts Screen1 once and
 * prints its state, so the app can be tried without a phone. The device entries are parsed first,
 * then the adapter is switched on with those devices bonded, and only then is the screen built,
 * because the screen reads the adapter when it starts.
 */
package valvadex.ai_ddaemen.WeeWheel_Connector;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start, not a test: Robolectric is the Android host. It switches Bluetooth on with
 * the paired devices given in -Ddevices ("address name", separated by ";"), starts Screen1 and
 * prints what the screen shows, then opens the picker and prints what it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // BluetoothDevice equality is by address, so entries that repeat an address collapse into
        // one paired device.
        Set<BluetoothDevice> paired = new HashSet<>();
        for (String device : System.getProperty("devices", "00:11:22:33:44:55 WeeWheel").split(";")) {
            // A limit of 2 keeps any spaces inside the name; an entry with no space yields only an
            // address, and its name becomes empty.
            String[] addressAndName = device.trim().split(" ", 2);
            // Android's getRemoteDevice throws IllegalArgumentException for a text that is not a
            // valid Bluetooth address, which ends the run.
            BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(addressAndName[0]);
            shadowOf(bluetoothDevice).setName(addressAndName.length > 1 ? addressAndName[1] : "");
            paired.add(bluetoothDevice);
        }
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(paired);
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        System.out.println("Title:      " + screen.getTitle());
        System.out.println("Status:     " + screen.lblStatus.getText());
        System.out.println("Picker:     " + screen.selBTDev.getText() + (screen.selBTDev.isEnabled() ? " (enabled)" : " (disabled)"));
        System.out.println("Connect:    " + (screen.btnConnect.isEnabled() ? "enabled" : "disabled"));
        System.out.println("Disconnect: " + (screen.btnDisConn.isEnabled() ? "enabled" : "disabled"));
        // The picker is disabled when Bluetooth is off or unsupported, and clicking it then would
        // show no list to print.
        if (screen.selBTDev.isEnabled()) {
            screen.selBTDev.performClick();
            System.out.println("Picker offers: " + Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        }
    }
}
