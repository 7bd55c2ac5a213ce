// Stand-in for Yandex MapKit's Animation (the MapKit SDK, a map renderer, is not served by any registry):
// the kind and duration of a camera move, only the members the project calls.
package com.yandex.mapkit;

public class Animation {

    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
