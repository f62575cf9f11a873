// Stand-in for the TapTap SDK v3 (not served by Maven Central).
package com.taptap.sdk;

public enum RegionType {
    CN
}
