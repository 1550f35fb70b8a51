/*
 * Parses a JSON string into an instance of the given class with a new Gson, printing
 * malformed-JSON errors and rethrowing them as MyRuntimeException.
 */
package com.evvetra.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

	public static <T> T Parse(String response, Class<T> classOfT) throws MyRuntimeException{
		Gson gson = null;
		try {
			gson = new Gson();
			return gson.fromJson(response, classOfT);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			throw new MyRuntimeException("gson解析错误");
		}
	}
}
