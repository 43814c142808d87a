package com.umeng.Infrastructure.Services.Ads

/** Where and how big an ad shows: pos "top" or "bottom", size in pixels, x/y as the ad's config gives them. */
class AdSize(var pos: String, var width: Int, var height: Int, var x: Int, var y: Int)
