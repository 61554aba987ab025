/*
 * Read-only source of device, display, memory, storage, network, locale and app facts. Most
 * accessors return their value directly. Five of them (installer package, network name, device
 * state, advertising info and advertising id) instead take a trailing continuation and return
 * Object, so callers must supply one. getDiskInfo and getStorage both return StorageInfo.
 */
package sdk.core;

import Ce.h_2;

import protocol.Carrier;
import protocol.ConnectionType;
import protocol.DisplayInfo;
import protocol.StorageInfo;

import java.util.List;

public interface DeviceInfo {
    Carrier getCarrier();

    ConnectionType getConnectionType();

    double getBatteryLevel();

    long getTotalMemory();

    /**
     * The returned type is Ce.h_2, not the protobuf h_2 used elsewhere in this package.
     */
    h_2 getShowFlow();

    StorageInfo getDiskInfo();

    int getApiLevel();

    long getFreeMemory();

    List getFeatures();

    double getBrightness();

    String getLocale();

    Object getInstallerPackage(fe.e_2 continuation);

    Object getNetworkName(fe.e_2 continuation);

    String getCountryCode();

    String getOsVersion();

    String getOrientation();

    StorageInfo getStorage();

    int getCpuCount();

    DisplayInfo getDisplay();

    double getVolume();

    String getUserAgent();

    String getManufacturer();

    boolean isRooted();

    Object getDeviceState(fe.e_2 continuation);

    Object getAdvertisingInfo(fe.e_2 continuation);

    long getUptime();

    int getDpi();

    String getDeviceId();

    String getLanguage();

    Object getAdvertisingId(fe.e_2 continuation);

    int getScreenHeight();

    String getAppName();

    int getScreenWidth();

    String getModel();

    Ce.A_2 getSource();

    String getBundleVersion();
}
