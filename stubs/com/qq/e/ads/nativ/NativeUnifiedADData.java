// Stand-in for the Tencent GDT ad SDK's NativeUnifiedADData: one loaded native ad (no members used).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
