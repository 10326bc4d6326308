/*
 * Holds one download's request and result. _initialize sets the BA, name and target, and _download
 * records the link and hands the job to httputils2service. That worker fills _body and _success,
 * or _errormessage, before the complete callback runs.
 */
package maha.bharata;

import anywheresoftware.b4a.BA;

/**
 * One download: httputils2service fills _success and the body; the target's
 * <_jobname>_complete(job) reads it with _getinputstream.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _body = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
maha.bharata.httputils2service._submitjob(this);
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
// A null body, after a failure or _release, reads as an empty stream instead of failing.
return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), new java.io.ByteArrayInputStream(_body == null ? new byte[0] : _body));
}
public String  _release() throws Exception{
_body = null;
return "";
}
}
