// Stand-in for App Inventor's BluetoothClient, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A Bluetooth serial link (RFCOMM) to a paired device, on the phone's adapter. */
public class BluetoothClient {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothSocket socket;

    public BluetoothClient(Form container) {
        container.closeOnDestroy(this::Disconnect);
    }

    public boolean Available() {
        return adapter != null;
    }

    public boolean Enabled() {
        return adapter != null && adapter.isEnabled();
    }

    /** "address name" for each paired device. */
    public List<String> AddressesAndNames() {
        List<String> devices = new ArrayList<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            devices.add(device.getAddress() + " " + device.getName());
        }
        return devices;
    }

    public boolean IsDevicePaired(String address) {
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getAddress().equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    /** False when the link can't be made. */
    public boolean Connect(String address) {
        try {
            BluetoothSocket newSocket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT);
            newSocket.connect();
            socket = newSocket;
            return true;
        } catch (IOException failed) {
            return false;
        }
    }

    /** A failed write means the link is gone: it is closed, so IsConnected no longer says it is up. */
    public void SendText(String text) throws IOException {
        try {
            socket.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException lost) {
            Disconnect();
            throw lost;
        }
    }

    public void Disconnect() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public boolean IsConnected() {
        return socket != null && socket.isConnected();
    }
}
