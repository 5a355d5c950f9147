package com.evdatix.yinjian.comm.bean;

/**
 * One audio file found on the device: its path and whether it is chosen in a list.
 */
public class AudioBean {
    private String filePath;
    private boolean selected;

    public AudioBean(String filePath, boolean selected) {
        this.filePath = filePath;
        this.selected = selected;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
