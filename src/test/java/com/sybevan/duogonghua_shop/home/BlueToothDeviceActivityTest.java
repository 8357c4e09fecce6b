/*
 * Drives the Bluetooth device picker under Robolectric through the shadow of the default adapter.
 * One test seeds a named bonded device, starts a search, feeds found-device broadcasts and picks a
 * row to check the returned address. The other turns the adapter off and checks that the picker
 * neither lists nor searches. Each test sets the adapter state before starting the picker, because
 * the list and the status label are read straight after start.
 */
package com.sybevan.duogonghua_shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.printer.BlueToothDeviceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

public class BlueToothDeviceActivityTest extends AppTestBase {
    /**
     * The process-wide default adapter, reconfigured through its shadow by both tests, so each
     * test sets the enabled state and bonded devices itself.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void listsPairedAndFoundDevicesAndReturnsThePickedAddress() {
        // The shadow gives this fixed-address device a name, so its row shows the name first and
        // the address second.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("标签打印机");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        BlueToothDeviceActivity picker = start(BlueToothDeviceActivity.class, null);
        ListView list = picker.findViewById(R.id.lv_devices);
        assertEquals("已配对设备", text(picker.getWindow().getDecorView(), R.id.b_info));
        // texts flattens each row's text views in order, so one bonded device gives two entries:
        // its name, then its address.
        assertEquals(List.of("标签打印机", "00:11:22:33:44:55"), texts(list));

        // searching adds found devices once each; unnamed ones read 未知设备
        click(picker.getWindow().getDecorView(), R.id.btn_search);
        // The search tap must really start discovery on the adapter, not only change the label.
        assertTrue(adapter.isDiscovering());
        assertEquals("正在搜索…", text(picker.getWindow().getDecorView(), R.id.b_info));
        // An unnamed new device and the already listed printer are both reported as found; the
        // printer must not get a second row.
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"));
        found(printer);
        // This system-style broadcast is what should bring back the 搜索设备 label checked below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Rows appear only after the broadcasts are handled, so the test waits for exactly two
        // rows: the bonded printer plus one new device, which shows the duplicate was dropped.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("标签打印机", "00:11:22:33:44:55", "未知设备", "66:77:88:99:AA:BB"), texts(list));
        assertEquals("搜索设备", text(picker.getWindow().getDecorView(), R.id.b_info));

        // Position 1 is the newly found device; picking it must finish the picker with RESULT_OK
        // and that device's address in the address extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("66:77:88:99:AA:BB", shadowOf(picker).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void saysWhenBluetoothIsOff() {
        shadowOf(adapter).setEnabled(false);
        // A bonded device is seeded even with Bluetooth off, so the empty list checked below shows
        // that the picker ignores it while the adapter is disabled.
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55")));
        BlueToothDeviceActivity picker = start(BlueToothDeviceActivity.class, null);
        assertEquals("蓝牙未打开，请先打开蓝牙", text(picker.getWindow().getDecorView(), R.id.b_info));
        assertEquals("蓝牙未打开，请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) picker.findViewById(R.id.lv_devices)).getAdapter().getCount());
        // Clearing the startup toast makes the next assertion prove that the search tap toasts on
        // its own.
        ShadowToast.reset();
        click(picker.getWindow().getDecorView(), R.id.btn_search);
        assertEquals("蓝牙未打开，请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        // No discovery may start while the adapter is disabled.
        assertFalse(adapter.isDiscovering());
    }

    /**
     * Simulates a discovery result by broadcasting ACTION_FOUND with the device in EXTRA_DEVICE.
     */
    private static void found(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }
}
