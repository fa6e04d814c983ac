/*
 * The envelope of every wrapped server reply, filled by Gson from the JSON fields code, msg and
 * data; it has getters only.
 */
package app.network;

/**
 * Every reply of the server: {code, msg, data}; data is the parsed payload.
 */
public class BaseResult<T> {
    /**
     * The observers treat 401 as an expired session. Success is decided by ResponseChecker, which
     * compares against 200.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
