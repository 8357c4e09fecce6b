/*
 * Lets the user pick a Bluetooth device and hands its MAC address back to the caller. init builds
 * the list and registers a receiver for discovery results; when Bluetooth is on, it also fills the
 * list with bonded devices. search starts a scan whose ACTION_FOUND broadcasts add more rows
 * through addDevice. All of these paths write the shared devices list, which DeviceAdapter reads,
 * and they run on the main thread, so the list needs no locking. A tap on a row stops any scan,
 * sets the result and closes the screen, and onDestroy stops the scan and unregisters the
 * receiver.
 */
package com.sybevan.duogonghua_shop.home.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;
import com.sybevan.duogonghua_shop.home.printer.bean.BluetoothParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists paired Bluetooth devices, finds more with 搜索设备, and returns the picked device's MAC as
 * extra "address" with RESULT_OK.
 */
public class BlueToothDeviceActivity extends BaseActivityBase {

    /**
     * Backs the adapter by position; rows are only added, never removed, and each MAC appears
     * once.
     */
    private final List<BluetoothParameter> devices = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    private DeviceAdapter deviceAdapter;
    private TextView info;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addDevice(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // When a scan ends, the status text goes back to the search prompt; the found rows
                // stay in the list.
                info.setText(getString(R.string.search_bt));
            }
        }
    };

    @Override
    protected int setLyout() {
        return R.layout.activity_bluetooth;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.blue_label);
    }

    @Override
    protected void init() {
        // info and deviceAdapter are set before the receiver is registered, since onReceive and
        // addDevice use both.
        info = findViewById(R.id.b_info);
        ListView listView = findViewById(R.id.lv_devices);
        deviceAdapter = new DeviceAdapter();
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
            Intent intent = new Intent();
            // position indexes devices directly, which holds because getItem and getView use the
            // same list in the same order.
            intent.putExtra("address", devices.get(position).getBluetoothMac());
            setResult(RESULT_OK, intent);
            finish();
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> search());

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // isEnabled also writes the not-enabled message, so with Bluetooth off the list starts
        // empty and says why.
        if (isEnabled()) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                addDevice(device);
            }
            info.setText(getString(R.string.paired));
        }
    }

    /**
     * Says so when Bluetooth is missing or off.
     */
    private boolean isEnabled() {
        // A device without a Bluetooth adapter gives null here, which is treated like Bluetooth
        // turned off.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            info.setText(getString(R.string.bluetooth_is_not_enabled));
            Toast.makeText(this, getString(R.string.bluetooth_is_not_enabled), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void search() {
        if (!isEnabled()) {
            return;
        }
        // A scan already running is cancelled first so that startDiscovery begins a fresh one.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        info.setText(getString(R.string.searching));
        bluetoothAdapter.startDiscovery();
    }

    private void addDevice(BluetoothDevice device) {
        String mac = device.getAddress();
        // Linear scan by exact MAC string, so a bonded device that a scan finds again keeps its
        // first row and is not listed twice.
        for (BluetoothParameter parameter : devices) {
            if (parameter.getBluetoothMac().equals(mac)) {
                return;
            }
        }
        BluetoothParameter parameter = new BluetoothParameter();
        parameter.setBluetoothName(device.getName() == null ? "未知设备" : device.getName());
        parameter.setBluetoothMac(mac);
        devices.add(parameter);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Must match the registerReceiver call in init; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    private class DeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a recycled view only gets its two texts replaced.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.bluetooth_list_item, parent, false);
            }
            BluetoothParameter parameter = devices.get(position);
            ((TextView) convertView.findViewById(R.id.b_name)).setText(parameter.getBluetoothName());
            ((TextView) convertView.findViewById(R.id.b_mac)).setText(parameter.getBluetoothMac());
            return convertView;
        }
    }
}
