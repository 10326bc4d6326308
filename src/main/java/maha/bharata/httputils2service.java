/*
 * Keeps one shared pool for all jobs. _runjob fills the job's fields and then queues the callbacks
 * through the job's own BA and target.
 */
package maha.bharata;

import anywheresoftware.b4a.BA;

/**
 * Runs each httpjob's GET off the main thread and reports to the job's target module on the main
 * thread: <name>_progress(long, long) while reading, then <name>_complete(job). A reply outside
 * 2xx leaves _success false and no body.
 */
public class httputils2service {
private static java.util.concurrent.ExecutorService _pool = null;
public static Class<?> getObject() {
		return httputils2service.class;
	}
public static String  _process_globals() throws Exception{
// Created once by _process_globals, and _submitjob relies on it, so process globals must run
// first. The threads are daemons, so they do not keep the JVM from exiting.
if (_pool == null) {
_pool = java.util.concurrent.Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
public Thread newThread(Runnable r) {
Thread t = new Thread(r, "httpjob");
t.setDaemon(true);
return t;
}});};
return "";
}
public static String  _submitjob(final maha.bharata.httpjob _job) throws Exception{
_pool.execute(new Runnable() {
public void run() {
_runjob(_job);
}});
return "";
}
static void _runjob(maha.bharata.httpjob _job) {
java.net.HttpURLConnection _c = null;
try {
_c = (java.net.HttpURLConnection) new java.net.URL(_job._link).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(30000);
int _code = _c.getResponseCode();
if (_code >= 200 && _code < 300) {
// This is -1 when the server sends no length, so total can be -1 in progress events. Each chunk
// reports the running count: reads of 8192, 8192 and 3616 bytes give 8192, 16384 and 20000.
long _total = _c.getContentLengthLong();
long _count = 0;
java.io.InputStream _in = _c.getInputStream();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
byte[] _buf = new byte[8192];
for (int _n = _in.read(_buf); _n > 0; _n = _in.read(_buf)) {
_out.write(_buf, 0, _n);
_count += _n;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(_job.ba, _job._target, _job._jobname + "_progress", (Object) (_count), (Object) (_total));
}
_in.close();
_job._body = _out.toByteArray();
_job._success = true;
} else {
_job._errormessage = "HTTP " + _code;
}
} catch (Exception e) {
_job._errormessage = e.toString();
} finally {
// The connection is closed on every path before the complete callback is queued, which happens
// after success, HTTP errors and exceptions alike.
if (_c != null) _c.disconnect();
}
BA.LogInfo("httpjob " + _job._link + " success=" + _job._success + " " + _job._errormessage);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_job.ba, _job._target, _job._jobname + "_complete", _job);
}
}
