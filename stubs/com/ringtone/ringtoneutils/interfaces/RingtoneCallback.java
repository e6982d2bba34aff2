package com.ringtone.ringtoneutils.interfaces;

/** Stand-in for the ringtone-utils library's callback (not served here): how setting a tone ended. */
public interface RingtoneCallback {
    void onSuccess();

    void onFailure(Exception error);
}
