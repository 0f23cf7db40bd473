// Stand-in for the ad service's request (AdMob is not served here): it carries nothing and loads no ad.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
