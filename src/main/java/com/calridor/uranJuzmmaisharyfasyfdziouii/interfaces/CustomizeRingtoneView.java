package com.calridor.uranJuzmmaisharyfasyfdziouii.interfaces;

/** The customize screen and its song pages: each closes its screen and follows the billing status. */
public interface CustomizeRingtoneView {
    void closeHost();

    void observeBillingStatus();
}
