/*
 * There are no setters or constructor, so only reflection-based parsing can fill the fields, and
 * their names must match the JSON keys.
 */
package vo;

/**
 * One address the user sent, with the time the server received it, as the server's getAddr
 * answer carries it: {"addr":"…","time":"yyyy-MM-dd HH:mm:ss"}.
 */
public class AddrVo {
	private String addr;
	private String time;

	public String getAddr() {
		return addr;
	}

	public String getTime() {
		return time;
	}
}
