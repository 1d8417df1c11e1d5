// Stand-in for the maker's ads SDK (not served by any registry): one banner slot, read by Gson from
// the remote-config JSON array. The app reads no field of it, so the stand-in keeps none; only the
// number of slots matters to it.
package com.norbeza.group.android.sdk.ads.core.dto

class BannerAdDTO
