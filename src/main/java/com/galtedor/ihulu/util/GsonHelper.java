/*
 * Converts between JSON text and Java objects through one shared Gson instance created when the
 * class loads. The date-pattern variants instead build a one-off Gson on each call. Each method
 * that uses the shared instance returns null instead of calling Gson if that instance is null.
 * jsonToMap uses org.json, so its map values are org.json types rather than Gson's.
 */
package com.galtedor.ihulu.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class GsonHelper {
	
	private static Gson gson=null;
	
	static{
		if(gson==null){
			gson = new Gson();
		}
	}
	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private GsonHelper(){};
	
	// Convert Java Objects to JSON.
	public static String toJson(Object obj){
		return (gson!=null)?gson.toJson(obj):null;
	}
	
	public static String toJsonWithDatePattern(Object obj, final String pattern ){
		// A new Gson is built on every call, with a Date serializer and setDateFormat both using
		// the same pattern, so dates come out in that pattern either way. The shared instance is
		// left untouched.
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonSerializer<Date>() {  
		    @Override
			public JsonElement serialize(Date src, Type typeOfSrc,  
		            JsonSerializationContext context) {
		    	 return formatDate(src, typeOfSrc, context);
		    }
		    public JsonElement formatDate(Date src, Type typeOfSrc,  
		            JsonSerializationContext context){
		    	// A fresh SimpleDateFormat is made for each date, since that class is not
		    	// thread-safe.
		    	SimpleDateFormat format = new SimpleDateFormat(pattern);  
		    	return new JsonPrimitive(format.format(src));
		    }
		}).setDateFormat(pattern).create();  
		
		return (gson!=null)?gson.toJson(obj):null;
	}
	
	
	public static List<?> parseList(String json){
		List<?> obj=null;
		if(gson!=null){
			// With a wildcard element type, Gson yields its default types: JSON numbers become
			// Double and objects become maps.
			Type type = new TypeToken<List<?>>(){}.getType();
			obj=gson.fromJson(json, type);
		}
		return obj;
	}
	
	/**
	 * type must describe the whole list, for example new TypeToken<List<Foo>>(){}.getType(), and
	 * the result is assigned to List<T> without a type check.
	 */
	public static <T> List<T> parseListWithType(String json, Type type){
		List<T> obj=null;
		if(gson!=null){		
			obj=gson.fromJson(json, type);
		}
		return obj;
	}
	
	public static Map<?,?> parseMap(String json){
		Map<?,?> obj=null;
		if(gson!=null){
			Type type = new TypeToken<Map<?,?>>(){}.getType();
			obj=gson.fromJson(json, type);    
		}
		return obj;
	}
	

	// Convert a string represented JSONObject to Map.
	public static Map<String, Object> jsonToMap(String json){
		Map<String, Object> map = null;
		try {
			// Any parse failure, including invalid JSON, makes the method return null rather than
			// an empty map.
			JSONObject jsonO = new JSONObject(json);
			Iterator<?> keyIter=jsonO.keys();
			map = new HashMap<String, Object>();
			while (keyIter.hasNext()){
				String key = (String)keyIter.next();
				// Nested objects and arrays stay as JSONObject and JSONArray values.
				map.put(key, jsonO.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	
	// Convert JSON String to Java Objects.	
	public static <T> T fromJson(String json, Class<T> clazz){
		return (gson!=null)?gson.fromJson(json, clazz):null;
	}
	
	public static <T>  T  fromJsonWithDatePattern(String json, Class<T> clazz, final String pattern){
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {  
            
			@Override
			public Date deserialize(JsonElement json, Type typeOfT,   
		            JsonDeserializationContext context) throws JsonParseException {
				return parseDate(json, typeOfT, context);
			}
	       
			public Date parseDate(JsonElement json, Type typeOfT,   
		            JsonDeserializationContext context) throws JsonParseException{
				// A date string that does not match the pattern becomes a null field value instead
				// of a parse error.
				SimpleDateFormat format = new SimpleDateFormat(pattern);  
				String dateStr = json.getAsString();  
    	  
				try {  
					return format.parse(dateStr);  
		        } catch (ParseException e) {  
		            e.printStackTrace();  
		        }  
		        return null;  
			}
        }).setDateFormat(pattern).create();
		
		return (gson!=null)?gson.fromJson(json, clazz):null;
	}
	   
	public static Object getJsonValue(String json, String key){
		Map<?,?> map = parseMap(json);
		// Returns null for a missing key, for an empty object, or when Gson yields no map. The
		// whole text is parsed again on every call.
		return ((map!=null)&&(map.size()>0))?map.get(key):null;
	}
}
