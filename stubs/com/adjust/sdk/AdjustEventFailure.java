// Stand-in for the Adjust SDK's AdjustEventFailure (Adjust is not served on Maven Central); no members used.
package com.adjust.sdk;

public class AdjustEventFailure {
}
