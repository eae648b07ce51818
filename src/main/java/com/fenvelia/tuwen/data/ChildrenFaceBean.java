package com.fenvelia.tuwen.data;

/**
 * Reply of the face attribute edit call. error_code 0 means success; result.image is the new
 * picture as Base64.
 */
public class ChildrenFaceBean {
    int error_code;
    ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        String image;

        public String getImage() {
            return image;
        }
    }
}
