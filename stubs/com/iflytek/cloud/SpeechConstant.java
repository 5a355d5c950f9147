/*
 * Plain stand-in for the speech SDK's SpeechConstant (not rebuilt): the names of the parameters
 * that the screens set and the synthesizer / recognizer stand-ins read.
 */
package com.iflytek.cloud;

public class SpeechConstant {
    /** setParameter(PARAMS, null) clears every parameter set before. */
    public static final String PARAMS = "params";
    public static final String VOICE_NAME = "voice_name";
    /** 0..100, 50 is the voice's normal rate / pitch / volume. */
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    /** "wav" or "pcm": the format synthesizeToUri writes. */
    public static final String AUDIO_FORMAT = "audio_format";
    /** Silence in ms after which the recognizer takes speech as ended. */
    public static final String VAD_EOS = "vad_eos";
}
