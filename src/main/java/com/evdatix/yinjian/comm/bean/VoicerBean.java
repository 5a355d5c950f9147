package com.evdatix.yinjian.comm.bean;

/**
 * One voicer of the text-to-speech list: key is the name shown, value the voice_name sent to the
 * synthesizer.
 */
public class VoicerBean {
    private String key;
    private String value;

    public VoicerBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
