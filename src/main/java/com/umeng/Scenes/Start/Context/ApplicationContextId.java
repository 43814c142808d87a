/*
 * Integer keys under which ApplicationContext stores each unit.
 */
package com.umeng.Scenes.Start.Context;

public enum ApplicationContextId {
    AppManager(0),
    DialogManager(1),
    ResourcesManager(2),
    RemoteConfigManager(3),
    FlowManager(4),
    NativeService(5),
    BackendHttpService(6);

    private final int value;

    /**
     * Values must differ, since registering under a repeated value replaces the earlier unit.
     */
    ApplicationContextId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
