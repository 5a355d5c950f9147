/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): a config reply:
 * code, msg and the matching entries.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String configKey;
        private String configValue;
        private String adType;
        private String payType;
        private String remark;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }
    }
}
