package com.umeng.Infrastructure.Services.Ads

/** One shared AdSize per name, so a change (a banner's position) holds for every client. */
object AdsConfig {
    private val sizes = HashMap<String, AdSize>()

    @JvmStatic
    fun GetAdSizeConfig(name: String): AdSize = sizes.getOrPut(name) {
        when (name) {
            "Banner" -> AdSize("bottom", 640, 100, 0, 0)
            // x and y are percentages of the screen size.
            "FloatingNative" -> AdSize("top", 160, 160, 80, 20)
            else -> AdSize("bottom", 0, 0, 0, 0)
        }
    }
}
