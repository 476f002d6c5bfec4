// Stand-in for the Google Mobile Ads SDK's banner view: MainActivity only declares a field of
// this type, so the class is all it needs.
package com.google.android.gms.ads;

public class AdView {
}
