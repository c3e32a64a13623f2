/*
 * Keeps a JSON report cache both in memory (cachedJson) and in an app-private file, adds new
 * entries to it, and uploads it over HTTP in chunks of limited size. uploadAsync and uploadEntry
 * queue flushCache on a single-thread executor. flushCache loads the file once, appends the new
 * entries, and then either only saves them or splits the array newest-first and posts each chunk.
 * Depending on the status code, a posted chunk is removed from the saved set, the whole cache is
 * cleared, or the remaining chunks are written back. Methods that replace cachedJson synchronize
 * on the class, and file writes also take a separate lock.
 */
package cn.jpush.android.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
	// 字符串表，按位异或解码
	private static final String[] STRINGS = {
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode("")
	};
	private static final String tag = ReportCache.class.getSimpleName();
	/**
	 * Changed only by setServerUrl; getServerAddress returns it when the host lookup fails.
	 */
	private static String serverUrl = "";
	private static String statsVersion = decode("");
	private static String hostName = decode("");

	/**
	 * Static fields are initialized in source order, so STRINGS must be declared above this line
	 * or STRINGS[37] would still be null here.
	 */
	private static final String cachePrefix = STRINGS[37] +
			statsVersion;
	/**
	 * With one worker thread, queued flushes run one at a time in the order they were submitted.
	 */
	private static ExecutorService executor = Executors
			.newSingleThreadExecutor();

	/**
	 * The in-memory copy of the cache file; null means not loaded or cleared, and flushCache
	 * reloads it from the file when it is null.
	 */
	public static JSONObject cachedJson = null;

	/**
	 * writeCache is also reached from methods that are not synchronized on the class, such as
	 * reset and report, so the file write itself takes this monitor.
	 */
	private static Object lock = new Object();

	/**
	 * Upper bound on a chunk, counted as the summed byte length of each entry's JSON text.
	 */
	private final static int MAX_UPLOAD_SIZE = 20480; // 20K
	private final static int MAX_UPLOAD_CACHE_SIZE = 204800; // 200K

	/**
	 * XORs each character with a key picked by its position mod 5, so positions 0 and 5 share a
	 * key. For example, code 65 at position 1 or position 6 becomes 65^99 = 34. Applying the
	 * method twice returns the input.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 8;
				break;
			default:
				key = 113;
				break;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		// Interned, so equal results share one instance.
		return new String(chars).intern();
	}

	public static String getServerUrl() {
		return serverUrl;
	}

	// 主机无法解析时退回到已设置的服务器地址
	public static String getServerAddress(int failureCount) {
		try{
			// The resolved address is discarded; only whether the lookup throws matters, and any
			// exception selects the fallback.
			InetAddress.getByName(STRINGS[36]);
		} catch (Exception e) {
			return serverUrl;
		}
		return STRINGS[37] +
				hostName;
	}

	/**
	 * @return	时间戳加上 (时间戳 + 设备标识摘要) 的摘要，任一缺失时返回 null
	 */
	public static String getIdentifier(Context context) {
		String result = null;

		long timestamp = DataUtils.getTimestamp(context);
		if (timestamp == 0) {
			Logger.debug();
			return result;
		}

		String ai = DataUtils.getDeviceId(context);

		if (StringUtils.isEmpty(ai)) {
			Logger.debug();
			return result;
		}

		String ii = DataUtils.hash(ai);

		// The long is turned into decimal text before concatenation; timestamp 1234 with digest
		// "ab" hashes the text "1234ab".
		String tmp = DataUtils.hash(timestamp + ii);

		if (!StringUtils.isEmpty(tmp)) {
			result  = timestamp + "" + tmp;
		}

		return result;
	}

	/**
	 * @return	时间戳加上 (时间戳 + 设备标识摘要 + 压缩后的 id) 的摘要，任一缺失时返回 null
	 */
	public static String buildIdentifier(Context context, String id, int type) {
		String result = null;
		if(StringUtils.isEmpty(id)){
			Logger.debug();
			return result;
		}
		// compress returns null on failure, and string concatenation then adds the literal text
		// null to the hashed input.
		String compress = compress(id);

		long timestamp = DataUtils.getTimestamp(context);
		if (timestamp == 0) {
			Logger.debug();
			return result;
		}

		String ai = DataUtils.getDeviceId(context);

		if (StringUtils.isEmpty(ai)) {
			Logger.debug();
			return result;
		}

		String ii = DataUtils.hash(ai);

		String tmp = DataUtils.hash(
				timestamp + ii + compress
		);

		if (!StringUtils.isEmpty(tmp)) {
			result  = timestamp + "" + tmp;
		}

		return result;
	}

	/**
	 * Adds the STRINGS[35] prefix and the statsVersion suffix only when they are missing, so
	 * passing the returned value again leaves it unchanged. A null url throws
	 * NullPointerException.
	 */
	public static String setServerUrl(String url) {

		if (!url.startsWith(STRINGS[35])) {
			url = STRINGS[35] + url;
		}

		if (!url.endsWith(statsVersion)) {
			url += statsVersion;
		}

		serverUrl = url;

		return url;

	}

	// 从数组末尾开始按分片大小拆分，累计超过 200K 时丢弃其余数据
	private static ArrayList splitIntoChunks(final JSONArray jsonArray,
			final int maxChunkSize) {
		final ArrayList chunks = new ArrayList();
		JSONArray childJsonArray = new JSONArray();
		if (jsonArray == null || jsonArray.length() <= 0) {
			return chunks;
		}
		int chunkSize = 0;
		int cacheSize = 0;

		// flushCache appends new entries at the end, so walking backwards puts the newest entries
		// into the first chunks. Entries that are not objects are skipped.
		for (int i = jsonArray.length() - 1; i >= 0; i--) {
			JSONObject jsonObject = jsonArray.optJSONObject(i);
			try {
				if (jsonObject != null) {
					final int actualEntrySize = jsonObject.toString()
							.getBytes(STRINGS[3]).length;

					cacheSize += actualEntrySize;

					// 丢弃超过MAX_UPLOAD_CACHE_SIZE(200K)以外的缓存
					if (cacheSize > MAX_UPLOAD_CACHE_SIZE && i > 1) {
						if (i > 1) {
							return chunks;
						} else if (i == 1) {
							childJsonArray.put(jsonObject);
							chunks.add(childJsonArray);
							return chunks;
						}
					}

					// A chunk closes when the next entry would exceed the bound. With 8000-byte
					// entries and a bound of 20480, two entries fit (16000), and the third (24000)
					// starts a new chunk. An entry larger than the bound gets a chunk of its own.
					if (chunkSize + actualEntrySize <= maxChunkSize) {
						childJsonArray.put(jsonObject);
						chunkSize += actualEntrySize;
					} else {
						chunks.add(childJsonArray);
						childJsonArray = new JSONArray();
						childJsonArray.put(jsonObject);
						chunkSize = actualEntrySize;
					}

				}
			} catch (UnsupportedEncodingException e) {
				String message = e.getMessage();
				Logger.error();
			}
		}

		// The last, partly filled chunk is not added inside the loop.
		if (childJsonArray.length() > 0) {
			chunks.add(childJsonArray);
		}

		return chunks;
	}

	/**
	 * Returns null for an empty key, a null context, a missing or unreadable file, empty content,
	 * or text that does not parse. keyTips only picks the log label.
	 */
	public static JSONObject readCache(Context context, String key) {

		JSONObject json = null;

		if (key == null || key.length() <= 0) {
			Logger.debug();
			return json;
		}

		String keyTips = null;
		if (key.equals(STRINGS[2])) {
			keyTips = STRINGS[5];
		} else {
			keyTips = STRINGS[6];
		}

		if (context != null) {
			FileInputStream fis = null;
			try {
				try {
					fis = context.openFileInput(key);

					// The buffer is sized from available() and filled by a single read call.
					byte[] data = new byte[fis.available() + 1];
					fis.read(data);
					try {
						String result = new String(data, STRINGS[3]);
						if (!StringUtils.isEmpty(result)) {
							json = new JSONObject(result);
						} else {
							String message = keyTips + STRINGS[10];
							Logger.debug();
						}
					} catch (UnsupportedEncodingException e) {
						String message = STRINGS[9] + keyTips + STRINGS[13] + e.getMessage();
						Logger.debug();
					} catch (JSONException e) {
						String message = STRINGS[14] + keyTips + STRINGS[12] + e.getMessage();
						Logger.debug();
					}
				} catch (FileNotFoundException e) {
					String message = STRINGS[7] + keyTips + STRINGS[4] + e.getMessage();
					Logger.debug();
				} catch (IOException e) {
					String message = STRINGS[8] + keyTips + STRINGS[13] + e.getMessage();
					Logger.debug();
				}
			} finally {
				closeQuietly(fis);
			}
		} else {
			String message = STRINGS[11] + keyTips;
			Logger.debug();
		}

		return json;
	}

	/**
	 * Makes room for bytes more bytes under the 204800 ceiling by dropping the oldest entries from
	 * the front of the cached array. Nothing happens when cachedJson is null; the file is not
	 * read.
	 */
	public static synchronized void trimCache(Context context, int bytes) {
		if (cachedJson != null) {
			JSONObject json = cachedJson;
			if (bytes >= MAX_UPLOAD_CACHE_SIZE) {
				clearCache(context);
			} else {
				int cacheSize = 0;
				try {
					// On a charset failure cacheSize stays 0, so extraBytes is computed from bytes
					// alone.
					cacheSize = json.toString().getBytes(STRINGS[1]).length;
				} catch (UnsupportedEncodingException e) {
				}

				final int extraBytes = cacheSize + bytes - MAX_UPLOAD_CACHE_SIZE;
				if (extraBytes > 0) {
					final JSONArray cachedArray =
							json.optJSONArray(STRINGS[0]);
					if (cachedArray != null && cachedArray.length() > 0) {
						try {
							final JSONArray trimmedArray = new JSONArray();

							int trimmedSize = 0;
							for (int i = 0; i < cachedArray.length(); i++) {
								final JSONObject cachedJSONObject =
										cachedArray.getJSONObject(i);
								if (cachedJSONObject != null) {
									// The check comes before the current entry is added to the
									// sum. With sizes 3000, 3000, 3000 and extraBytes 5600, the
									// first two are dropped (sums 0 and 3000) and the third is
									// kept (sum 6000).
									if (trimmedSize >= extraBytes) {
										trimmedArray.put(cachedJSONObject);
									}
									String objectStr = cachedJSONObject.toString();
									trimmedSize += objectStr
											.getBytes(STRINGS[1]).length;
								}
							}

							if (trimmedArray.length() > 0) {
								json.put(STRINGS[0], trimmedArray);
							} else {
								// If every entry was dropped, the cache becomes null and the file
								// is written empty.
								json = null;
							}
							cachedJson = json;
							writeCache(context, STRINGS[2], json);
						} catch (JSONException e) {
						} catch (UnsupportedEncodingException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Returns without queueing for a null context or an empty array. The caller's array object
	 * itself is handed to the worker thread.
	 */
	public static void uploadAsync(final Context context, final JSONArray jsonArray) {
		if (context == null) {
			Logger.debug();
			return;
		}
		if (jsonArray == null || jsonArray.length() <= 0) {
			Logger.debug();
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				flushCache(context, jsonArray);
			}
		});
	}

	public static void uploadEntry(final Context context, final JSONObject jsonObject) {
		JSONArray jsonArray = new JSONArray();
		uploadAsync(context, jsonArray.put(jsonObject));
	}

	/**
	 * Walking both the chunks and their entries backwards undoes the reversal done by
	 * splitIntoChunks. Chunks [[c,b],[a]] rebuild as [a,b,c]. Because json is cachedJson, any
	 * device fields added in flushCache are saved as well.
	 */
	private static synchronized void saveMerged(Context context, JSONObject json,
			ArrayList chunks) {
		// With an empty list the cache is cleared, and then json is stored with an empty array.
		if (chunks == null || chunks.size() <= 0) {
			clearCache(context);
		}

		JSONArray mergedJsonArray = new JSONArray();

		for (int i = chunks.size() - 1; i >= 0; i--) {
			final JSONArray jsonArray = (JSONArray) chunks.get(i);
			for (int j = jsonArray.length() - 1; j >= 0; j--) {
				if (jsonArray.optJSONObject(j) != null) {
					mergedJsonArray.put(jsonArray.optJSONObject(j));
				}
			}
		}

		try {
			json.put(STRINGS[0], mergedJsonArray);
		} catch (JSONException e) {
		}
		cachedJson = json;

		writeCache(context, STRINGS[2], json);
	}

	/**
	 * Removes the chunk that was just handled from the working list and saves the rest in
	 * oldest-first order. It is used both after a 200 and for the negative codes, so in both cases
	 * that chunk is discarded.
	 */
	private static synchronized void retryWithout(Context context, JSONObject json,
			JSONArray fail, ArrayList chunks) {
		if (chunks == null) {
			return;
		}
		// A single remaining chunk is taken to be the one just handled, so the whole cache is
		// cleared.
		if (chunks.size() == 1) {
			clearCache(context);
		} else if (fail != null && chunks.size() > 1) {
			chunks.remove(fail);

			JSONArray jsonArray = new JSONArray();

			for (int i = chunks.size() - 1; i >= 0; i--) {
				final JSONArray singleJsonArray = (JSONArray) chunks.get(i);
				for (int j = singleJsonArray.length() - 1; j >= 0; j--) {
					if (singleJsonArray.optJSONObject(j) != null) {
						jsonArray.put(singleJsonArray.optJSONObject(j));
					}
				}
			}
			try {
				json.put(STRINGS[0], jsonArray);
			} catch (JSONException e) {
			}
			cachedJson = json;

			writeCache(context, STRINGS[2], json);
		}
	}

	/**
	 * Ignores null and swallows close errors, so a finally block does not replace the method's own
	 * result.
	 */
	private static void closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes json.toString(), or an empty string when json is null, to the private file named key,
	 * replacing its contents. An empty file later reads back as null in readCache. Returns true
	 * only after the write succeeds.
	 */
	public static boolean writeCache(Context context, String key, JSONObject json) {

        if (StringUtils.isEmpty(key)){
			Logger.debug();
			return false;
		}

        String keyTips = null;
        if (key.equals(STRINGS[2])) {
            keyTips = STRINGS[5];
        } else {
            keyTips = STRINGS[6];
        }

		if (context != null) {
			synchronized (lock){
			String s = "";
			if (json != null) {
				s = json.toString();
                // Only the main cache key gets its content logged, indented when toString(1)
                // succeeds.
                if (key.equals(STRINGS[2])) {
                    try {
                        String message = STRINGS[27] + json.toString(1);
                        Logger.vv();
                    } catch (Exception e) {
                        String message = STRINGS[27] + json.toString();
                        Logger.vv();
                    }
                }
			}
			FileOutputStream fos = null;
			try {
				try {
					fos = context.openFileOutput(key,
							Context.MODE_PRIVATE);
					fos.write(s.getBytes(STRINGS[3]));
				} catch (FileNotFoundException e) {
					String message = STRINGS[7] + keyTips + STRINGS[30] + e.getMessage();
					Logger.debug();
					return false;
				} catch (UnsupportedEncodingException e) {
					String message = STRINGS[9] + keyTips + STRINGS[28]
							+ e.getMessage();
					Logger.debug();
					return false;
				} catch (IOException e) {
					String message = STRINGS[31] + keyTips + STRINGS[28]
							+ e.getMessage();
					Logger.debug();
					return false;
				} catch (NullPointerException e) {
					String message = STRINGS[32] + keyTips + STRINGS[33]
							+ e.getMessage();
					Logger.debug();
					return false;
				}
			} finally {
				closeQuietly(fos);
			}
			return true;
			}
		} else {
			String message = STRINGS[29] + keyTips;
			Logger.debug();
			return false;
		}
	}

	/**
	 * Fills json in place. STRINGS[24] is set first, so it is present even when the method returns
	 * false, which happens when the timestamp is 0 or the app key is empty.
	 */
	private static boolean addDeviceInfo(JSONObject json, Context context) throws JSONException {
		json.put(STRINGS[24], "");
		long ts = DataUtils.getTimestamp(context);
		if (ts == 0) {
			Logger.error();
			return false;
		}

		json.put(STRINGS[22], ts);
		String ai = DataUtils.getAppKey(context);

		if (StringUtils.isEmpty(ai)) {
			Logger.error();
			return false;
		}

		json.put(STRINGS[21], ai);
		json.put(STRINGS[23], STRINGS[25]);

		return true;
	}

	public static String encodeString(String c) {

		String result = null;

		try {
			// A null c throws inside the try, and the method then returns null.
			result = Encoder.encode(c.getBytes(), 10);
		} catch (Exception e) {
			Logger.error();
		}

		return result;
	}

	public static void reset(Context context) {
		Logger.debug();

		// Empties the file under STRINGS[34], then clears the main cache in memory and on disk.
		writeCache(context, STRINGS[34], null);
		clearCache(context);
	}

	public static void report(Context context, JSONObject json) {

		try {
			JSONArray ja = new JSONArray();
			ja.put(json);

			JSONObject reportJson = new JSONObject();
			reportJson.put(STRINGS[0], ja);

			if (addDeviceInfo(reportJson, context)) {
				String message = STRINGS[26] + json.toString();
				Logger.debug();
				// Posts on the caller's thread. On 200, flushCache sends the backlog on this
				// thread too; because flushCache is synchronized, it still never overlaps the
				// executor's run.
				int statusCode = HttpSender.post(context, reportJson, true);
				if (statusCode == 200) {
					Logger.debug();
					flushCache(context, null);
				}
			}
		} catch (JSONException e) {
		} catch (Exception e) {

		}

	}

	private static String compress(String str) {
		String result = null;

		byte[] buffer;
		try {
			buffer = str.getBytes(STRINGS[3]);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(buffer);
			// Closing the gzip stream writes its trailer, so it must happen before toByteArray.
			gzip.close();
			buffer = out.toByteArray();
			out.close();
			result = DataUtils.encode(buffer);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static synchronized void clearCache(Context context) {
		// Clearing memory and writing an empty file together keeps flushCache from reloading the
		// old data.
		cachedJson = null;

		writeCache(context, STRINGS[2], null);
	}

	private static synchronized void flushCache(final Context context, final JSONArray newJsonArray) {
		final String cacheKey = STRINGS[2];
		if (cachedJson == null) {
			cachedJson = readCache(context, cacheKey);
		}

		// json is the same object as cachedJson, so every put below changes the in-memory cache
		// directly.
		JSONObject json = cachedJson;

		if (json == null) {
			json = new JSONObject();
		}

		JSONArray cachedJsonArray = json.optJSONArray(STRINGS[0]);
		if (cachedJsonArray == null) {
			cachedJsonArray = new JSONArray();
		}

		try {
			if (newJsonArray != null && newJsonArray.length() > 0) {
				for (int i = 0; i < newJsonArray.length(); i++) {
					cachedJsonArray.put(newJsonArray.get(i));
				}
			}

			// 不能上报时只保存缓存
			if (!DataUtils.canUpload(context)) {
				json.put(STRINGS[0], cachedJsonArray);
				writeCache(context, cacheKey, json);
				return;
			}
		} catch (JSONException e) {
		}

		if (cachedJsonArray.length() > 0) {
			final ArrayList chunks = splitIntoChunks(cachedJsonArray,
			MAX_UPLOAD_SIZE);

			// A working copy that retryWithout shrinks, so removals do not shift the indexes the
			// loop reads from chunks. A later saveMerged writes back only the chunks not yet
			// removed.
			final ArrayList tempChunks = new ArrayList();
			tempChunks.addAll(chunks);

			try {
				String message = STRINGS[18]
						+ cachedJsonArray.toString().getBytes(STRINGS[1]).length;
				Logger.debug();
			} catch (UnsupportedEncodingException e) {
			}

			String countMessage = STRINGS[19] + chunks.size() + STRINGS[16];
			Logger.debug();

			boolean isTokenError = false;
			int statusCode = 0;

			for (int i = 0; i < chunks.size(); i++) {
				final JSONArray jsonArray = (JSONArray) chunks.get(i);
				if (isTokenError) {
					break;
				}

				if (jsonArray.length() <= 0) {
					// 空分片不再保留
					tempChunks.remove(jsonArray);
					continue;
				}

				try {
					// Until retryWithout or saveMerged rewrites it, the in-memory cache holds only
					// this chunk.
					json.put(STRINGS[0], jsonArray);
				} catch (JSONException e) {
					String message = STRINGS[20] + e;
					Logger.debug();
					retryWithout(context, json, jsonArray, tempChunks);
					continue;
				}

				try {
					if (addDeviceInfo(json, context)) {
					} else {
						saveMerged(context, json, tempChunks);
						return;
					}
				} catch (Exception e) {
					String message = STRINGS[15] + e;
					Logger.debug();
					saveMerged(context, json, tempChunks);
					return;
				}

                if (json != null) {
                    try {
                        String message = STRINGS[17] + json.toString(1);
                        Logger.i();
                    } catch (JSONException e) {
                        String message = STRINGS[17] + json.toString();
                        Logger.i();
                    }
                }

				statusCode = HttpSender.post(context, json, true);

				// A status not listed here changes nothing for this chunk, and the loop moves on.
				switch (statusCode) {
				case 200:{
					// 删除对应数据
					retryWithout(context, json, jsonArray, tempChunks);
				}
					break;
				case 401: {
					// After 401 the cache is emptied and isTokenError stops the loop before the
					// next chunk.
					clearCache(context);
					isTokenError = true;
					break;
				}
				case -4:
				case -5:
				case -2:
				case -3: {
					retryWithout(context, json, jsonArray, tempChunks);
					break;
				}
				case -1:
				case 404:
				case 429:
				case 500: {
					// 保留全部待上报数据
					saveMerged(context, json, tempChunks);
					break;
				}
				}
			}

		}
	}

	private static synchronized void setCache(Context context, JSONObject json) {
		// Assigns the memory copy before writing, so the field and the file end up with the same
		// object.
		cachedJson = json;
		writeCache(context, STRINGS[2], json);
	}

}
