// Stand-in for Google Mobile Ads' AdMobAdapter (not served here): only the class that network
// extras are keyed by.
package com.google.ads.mediation.admob;

public class AdMobAdapter
{
}
