/*
 * Lists link kinds with integer codes and indexes them by code in BY_CODE; NONE takes -1.
 */
package app.model.link;

import java.util.HashMap;

public enum LinkType {
	NONE(-1),
	URL(1),
	DOCUMENT(2),
	EMAIL(3),
	FILE(4)
	;

	public static final HashMap<Integer, LinkType> BY_CODE = new HashMap<>();
	static {
		for (LinkType anEnum : values()) {
			BY_CODE.put(anEnum.code, anEnum);
		}
	}

	@Deprecated
	public final int code;

	@Deprecated
	LinkType(int code) {
		this.code = code;
	}
}
