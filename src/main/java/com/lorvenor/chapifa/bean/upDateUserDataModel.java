/*
 * Wraps the updated profile in user_model, a nested bean holding head_Url and nickname.
 */
package com.lorvenor.chapifa.bean;

/**
 * Reply to a user data update: the user's new head picture and nickname.
 */
public class upDateUserDataModel {
    private UserModelBean user_model;

    public UserModelBean getUser_model() {
        return user_model;
    }

    public void setUser_model(UserModelBean user_model) {
        this.user_model = user_model;
    }

    /**
     * Has the same two fields as UserDataModel.DataBean.UserBean but is a separate type, so one
     * cannot be passed where the other is expected.
     */
    public static class UserModelBean {
        private String head_Url;
        private String nickname;

        public String getHead_Url() {
            return head_Url;
        }

        public void setHead_Url(String head_Url) {
            this.head_Url = head_Url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
