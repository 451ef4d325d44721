/*
 * Utility class for the app's screens that keeps one set of connection settings and offers helpers
 * for MySQL, SQLite, spinners, switches, toasts, strings and device data. _leer_datos_sqlite fills
 * the host, user, password, database, modo and puerto fields from the local settings table, and
 * every database helper reads those fields afterwards, so it must run first. _abrirdatabasemysql
 * then opens _mh1 for direct queries, while ResumableSub_Save_Temp sends its statements over HTTP
 * instead. Most methods reuse the shared _sql, _rs1 and _sb fields, so each call overwrites what
 * the previous one left there.
 */
package Solvonor.mg;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class newclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only once per instance, while the method table htSubs is static and is filled by
     * the first instance, then reused by all later ones. It then runs class_globals, which resets
     * every field, so anything set before this call is lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Solvonor.mg.newclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", newclass.class).invoke(this, new Object[] {null});
		} else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public mysql.mysqlhandler _mh1 = null;
public adr.stringfunctions.stringfunctions _sf = null;
public String _sql = "";
public String _host = "";
public String _user = "";
public String _password = "";
public String _database = "";
public String _modo = "";
public String _puerto = "";
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs1 = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan = null;
public String _temp = "";
public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
public String _accion = "";
public b4a.example.dateutils _dateutils = null;
public Solvonor.mg.main _main = null;
public Solvonor.mg.cotizar _cotizar = null;
public Solvonor.mg.presupuestos _presupuestos = null;
public Solvonor.mg.agregar_items _agregar_items = null;
public Solvonor.mg.catalogo _catalogo = null;
public Solvonor.mg.ajustes _ajustes = null;
public Solvonor.mg.bateria _bateria = null;
public Solvonor.mg.acercade _acercade = null;
public Solvonor.mg.mantenimiento _mantenimiento = null;
public Solvonor.mg.mensajes _mensajes = null;
public Solvonor.mg.starter _starter = null;
public Solvonor.mg.verfoto _verfoto = null;
public Solvonor.mg.httputils2service _httputils2service = null;
/**
 * Runs the state machine below. Control returns here at the first WaitFor or return, so when the
 * connection fails the caller carries on while the error message box is still open.
 */
public void  _abrirdatabasemysql() throws Exception{
ResumableSub_AbrirDatabaseMysql rsub = new ResumableSub_AbrirDatabaseMysql(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AbrirDatabaseMysql extends BA.ResumableSub {
public ResumableSub_AbrirDatabaseMysql(Solvonor.mg.newclass parent) {
this.parent = parent;
}
Solvonor.mg.newclass parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Path through the states: 0 goes to 3 and ends when modo is "1", otherwise 6 reconnects
        // and 7 checks isConnected. When the connection fails, 9 shows the SQL error and 11
        // resumes with the button result, and 10 ends.
        switch (state) {
            case -1:
return ;
case 0:
// This value is overwritten at once by the next assignment, so state 1 is never used.
this.state = 1;
// in mode "1" no MySQL connection is opened
this.state = 6;
if (parent._modo.equals("1")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;
case 6:
this.state = 7;
;
// the connection of an earlier call is closed before another is opened
parent._mh1.Close();
parent._mh1.Initialize(parent._host+":"+parent._puerto,parent._database,parent._user,parent._password);
 if (true) break;

case 7:
this.state = 10;
if (parent._mh1.isConnected==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._mh1.SQLError),BA.ObjectToCharSequence("Connection Error:"),ba);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
_result = (int) result[0];
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mh1 = new mysql.mysqlhandler();
_sf = new adr.stringfunctions.stringfunctions();
_sql = "";
_host = "";
_user = "";
_password = "";
_database = "";
_modo = "";
_puerto = "";
_rs1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
_mylan = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_temp = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sql = "";
_accion = "";
return "";
}
/**
 * Pairs each state array with the colour at the same index. Because a ColorStateList uses the
 * first entry that matches, a checked view gets checkedcolor and an enabled, unchecked view gets
 * enabledcolor.
 */
public Object  _createcolorstatelist(int _checkedcolor,int _enabledcolor) throws Exception{
int[][] _states = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_states = new int[2][];
{
final int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[1];
}
}
;
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(new int[]{_checkedcolor,_enabledcolor})});
if (true) return _jo.getObject();
return null;
}
public String  _fnce(String _e,int _m) throws Exception{
String _fn = "";
_fn = "";
_fn = _sf._vvvvv7(_sf._vvvvv6("0",_m)+_e,_m);
if (true) return _fn;
return "";
}
public String  _fnfe(String _e) throws Exception{
// Joins three pieces of e, each taken at a fixed position, with "/" between them.
if (true) return _sf._vvvvv7(_e,(long) (2))+"/"+_sf._vvvv5(_e,(int) (6),(int) (2))+"/"+_sf._vvvv5(_e,(int) (1),(int) (4));
return "";
}
public String  _getip() throws Exception{
// Depends on _mylan already listening, which _initialize sets up.
if (true) return _mylan.GetMyIP();
return "";
}
public String  _getspinner(de.amberhome.objects.appcompat.ACSpinnerWrapper _spinnerx) throws Exception{
String _txt = "";
_txt = "";
// A negative index means nothing is selected, and the string form of Null is returned.
if (_spinnerx.getSelectedIndex()>=0) { 
_txt = BA.ObjectToString(_spinnerx.GetItem(_spinnerx.getSelectedIndex()));
 }else {
_txt = BA.ObjectToString(__c.Null);
 };
if (true) return _txt;
return "";
}
public boolean  _hay_registros(String _tabla) throws Exception{
// The table name goes into the query as it is. The query runs on _mh1, so a connection must
// already be open.
_sql = "Select * FROM "+_tabla;
_rs1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(_mh1.Query(_sql))));
if (_rs1.getRowCount()==0) { 
if (true) return __c.False;
 }else {
if (true) return __c.True;
 };
return false;
}
/**
 * innerInitialize has to come first because class_globals creates _sf, _sb and _mylan, and the
 * calls that follow initialize those objects.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sf._initialize(ba);
_sb.Initialize();
// listens on a free port; used to obtain the device IP
_mylan.Initialize(ba,(int) (0),"");
_mylan.Listen();
return "";
}
public String  _leer_datos_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// The third argument lets the database file in the internal directory be created if it is missing.
_sql1.Initialize(__c.File.getDirInternal(),"solvonor.db",__c.True);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT host, user, password, database, modo, puerto, dni FROM ajustes where registro = 1";
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery(_sql)));
// Reads only the row with registro = 1 and expects it to exist. The dni column is selected but
// never stored.
_cur.setPosition((int) (0));
_host = _cur.GetString("host");
_user = _cur.GetString("user");
_password = _cur.GetString("password");
_database = _cur.GetString("database");
_modo = _cur.GetString("modo");
_puerto = _cur.GetString("puerto");
_cur.Close();
_sql1.Close();
return "";
}
public String  _loadtemp(int _user1,String _titulo,String _default) throws Exception{
// Settings are reloaded and the connection reopened on every call. Any row found returns the
// tmpdet of the first row, and no row returns _default.
_leer_datos_sqlite();
_abrirdatabasemysql();
_sql = "select * from movtemp where tmpkey = '"+sqlEscape(_titulo)+"' and tmpusr = "+BA.NumberToString(_user1);
_rs1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(_mh1.Query(_sql))));
if (_rs1.getRowCount()>0) { 
_rs1.setPosition((int) (0));
if (true) return _rs1.GetString("tmpdet");
 };
if (true) return _default;
return "";
}
/**
 * Linear scan that returns the index of the first item equal to the text, or -1. An empty spinner
 * gives a limit of -1, so the loop never runs.
 */
public int  _posspinner(String _textoabuscar,de.amberhome.objects.appcompat.ACSpinnerWrapper _spinnerx) throws Exception{
int _posicion = 0;
int _i = 0;
_posicion = (int) (-1);
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_spinnerx.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((_spinnerx.GetItem(_i)).equals((Object)(_textoabuscar))) { 
_posicion = _i;
if (true) break;
 };
 }
};
if (true) return _posicion;
return 0;
}
public void  _save_temp(String _key,String _txt,String _user) throws Exception{
ResumableSub_Save_Temp rsub = new ResumableSub_Save_Temp(this,_key,_txt,_user);
rsub.resume(ba, null);
}
public static class ResumableSub_Save_Temp extends BA.ResumableSub {
public ResumableSub_Save_Temp(Solvonor.mg.newclass parent,String _key,String _txt,String _user) {
this.parent = parent;
this._tmpkey = _key;
this._tmpdet = _txt;
this._tmpusr = _user;
}
Solvonor.mg.newclass parent;
String _tmpkey;
String _tmpdet;
String _tmpusr;
String _sql2 = "";
Solvonor.mg.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // States: 0 loads settings and starts the DELETE, 1 and 3 add the user filter, and 4
        // builds the INSERT and posts the job. State 9 resumes on jobdone with the finished job,
        // and 8 releases the job whether or not it succeeded.
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
// This must come before building parent._sql, because the settings read also writes that shared
// field.
parent._leer_datos_sqlite();
_sql2 = "";
parent._sql = "DELETE FROM movtemp WHERE tmpkey = '"+sqlEscape(_tmpkey)+"' ";
if (true) break;

case 1:
// user "0" deletes the key for all users
this.state = 4;
// For example, key "k" with user "5" gives DELETE FROM movtemp WHERE tmpkey = 'k' and tmpusr =
// '5'. The trailing space in the base statement keeps the two parts apart.
if ((_tmpusr).equals("0") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._sql = parent._sql+"and tmpusr = '"+sqlEscape(_tmpusr)+"'";
 if (true) break;

case 4:
this.state = 5;
;
// Here tmpusr is sent as a quoted string, while _savetemp writes it as a bare number.
_sql2 = "INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES ('"+sqlEscape(_tmpkey)+"', '"+sqlEscape(_tmpdet)+"', '"+sqlEscape(_tmpusr)+"')";
parent._accion = "savetemp";
_job = new Solvonor.mg.httpjob();
_job._initialize(ba,parent._accion,parent);
// both statements are executed by the server script
_job._download2(parent._main._phpfile,new String[]{"action",parent._accion,"host",parent._host,"user",parent._user,"password",parent._password,"database",parent._database,"v1",parent._sql,"v2",_sql2});
// The job is passed as the sender, so only this job's completion resumes this sub.
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 9;
return;
case 9:
this.state = 5;
_job = (Solvonor.mg.httpjob) result[0];
;
if (true) break;

case 5:
this.state = 8;
if (_job._success) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
;
_job._release();
if (true) break;

            }
        }
    }
}
public String  _savetemp(int _user,String _titulo,String _txt) throws Exception{
_leer_datos_sqlite();
_abrirdatabasemysql();
// Runs synchronously on _mh1. It deletes and then inserts, so any earlier row for this key and
// user is replaced.
_sql = "delete from movtemp where tmpkey = '"+sqlEscape(_titulo)+"' and tmpusr = "+BA.NumberToString(_user);
_mh1.Exec(_sql);
_sql = "INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES ('"+sqlEscape(_titulo)+"', '"+sqlEscape(_txt)+"', "+BA.NumberToString(_user)+")";
_mh1.Exec(_sql);
return "";
}
// escapes a value for use inside a quoted MySQL string literal
private static String sqlEscape(String value) {
if (value == null) return null;
return value.replace("\\", "\\\\").replace("'", "''");
}
public boolean  _security_state() throws Exception{
boolean _ok = false;
_ok = __c.False;
_temp = "";
// Reads key "Seguridad jueces" for user 0. A missing row returns the default "0", so the result is
// true only when some value other than "0" is stored.
_temp = _loadtemp((int) (0),"Seguridad jueces","0");
if ((_temp).equals("0")) { 
_ok = __c.False;
 }else {
_ok = __c.True;
 };
if (true) return _ok;
return false;
}
public void  _jobdone(Solvonor.mg.httpjob _j) throws Exception{
}
public String  _separar_ip(String _ip,int _pos) throws Exception{
String _a = "";
String _ch = "";
int _cont1 = 0;
int _cont3 = 0;
_a = "";
_cont1 = 0;
_cont3 = 0;
// returns the segment that ends at the pos-th "."; otherwise the last segment
{
final int step4 = 1;
final int limit4 = (int) (_sf._vvv7(_ip));
_cont3 = (int) (1) ;
for (;(step4 > 0 && _cont3 <= limit4) || (step4 < 0 && _cont3 >= limit4) ;_cont3 = ((int)(0 + _cont3 + step4))  ) {
_ch = _sf._vvvv5(_ip,_cont3,(int) (1));
if ((_ch).equals(".")) { 
_cont1 = (int) (_cont1+1);
if (_cont1==_pos) { 
if (true) return _a;};
_a = "";
 }else {
_a = _a+_ch;
 };
 }
};
if (true) return _a;
return "";
}
public String  _separar_qr(String _qr,int _pos) throws Exception{
String _a = "";
String _ch = "";
int _cont1 = 0;
int _cont3 = 0;
_a = "";
_cont1 = 0;
// Same walk as _separar_ip with "|" as the separator. For example, "a|b|c" with pos 2 gives "b",
// and pos 5 gives "c".
_cont3 = 0;
// returns the segment that ends at the pos-th "|"; otherwise the last segment
{
final int step4 = 1;
final int limit4 = (int) (_sf._vvv7(_qr));
_cont3 = (int) (1) ;
for (;(step4 > 0 && _cont3 <= limit4) || (step4 < 0 && _cont3 >= limit4) ;_cont3 = ((int)(0 + _cont3 + step4))  ) {
_ch = _sf._vvvv5(_qr,_cont3,(int) (1));
if ((_ch).equals("|")) { 
_cont1 = (int) (_cont1+1);
if (_cont1==_pos) { 
if (true) return _a;};
_a = "";
 }else {
_a = _a+_ch;
 };
 }
};
if (true) return _a;
return "";
}
public String  _serialnumber() throws Exception{
String _id = "";
String _seriall = "";
_id = _sf._vvvvvvv5(_p.GetSettings("android_id"));
// serial built from reordered 4-character blocks of the android id
_seriall = "";
// The blocks are appended in the order 9, 1, 13, 5, so reordering these lines changes every serial
// produced.
_seriall = _seriall+_sf._vvvv5(_id,(int) (9),(int) (4));
_seriall = _seriall+_sf._vvvv5(_id,(int) (1),(int) (4));
_seriall = _seriall+_sf._vvvv5(_id,(int) (13),(int) (4));
_seriall = _seriall+_sf._vvvv5(_id,(int) (5),(int) (4));
if (true) return _seriall;
return "";
}
public boolean  _servidor_conectado(String _server) throws Exception{
boolean _ping = false;
boolean _respuesta = false;
_ping = __c.False;
// Re-initializing clears the output of any earlier ping. Only standard output is captured.
_sb.Initialize();
// Sends one packet with a two-second wait. The result is true only when output exists, lacks
// "Unreachable", contains "1 received" and is at least 160 characters long.
_p.Shell("ping -c "+BA.NumberToString(1)+" -W "+BA.NumberToString(2)+" -q "+_server,(String[])(__c.Null),_sb.getObject(),(StringBuilder)(__c.Null));
if (_sb.getLength()==0) { 
_respuesta = __c.False;
 }else {
_respuesta = __c.True;
 };
if (_sb.ToString().contains("Unreachable")) { 
_respuesta = __c.False;};
if (_sb.ToString().contains("1 received")==__c.False) { 
_respuesta = __c.False;};
if (_respuesta==__c.False) { 
if (true) return _ping;};
// a short output is not treated as a valid reply
if (_sb.getLength()<160) { 
if (true) return _ping;};
_ping = __c.True;
return _ping;
}
public String  _setswitchcolors(anywheresoftware.b4a.objects.SwitchWrapper _s,int _checkedcolor,int _uncheckedcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
anywheresoftware.b4j.object.JavaObject _cs = null;
_p = new anywheresoftware.b4a.phone.Phone();
// DrawableCompat.setTintList is called only from API 16 upward. On older devices the switch is
// left unchanged.
if (_p.getSdkVersion()>=16) { 
_c = new anywheresoftware.b4j.object.JavaObject();
_c.InitializeStatic("androidx.core.graphics.drawable.DrawableCompat");
_cs = new anywheresoftware.b4j.object.JavaObject();
_cs = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_s.getObject())));
// Only the thumb drawable is tinted, and uncheckedcolor serves as the enabled-state colour of the
// list.
_c.RunMethod("setTintList",new Object[]{(Object)(_cs.RunMethod("getThumbDrawable",(Object[])(__c.Null))),(Object)(_createcolorstatelist(_checkedcolor,_uncheckedcolor))});
 };
return "";
}
public String  _showcustomtoast(Object _text,boolean _longduration,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
int _duration = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_duration = 0;
_duration = _longduration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT;
_jo = new anywheresoftware.b4j.object.JavaObject();
// The duration is passed as the platform constant, and the toast's own view is then given the
// colour background.
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{(Object)(_ctxt.getObject()),_text,(Object)(_duration)}))));
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_jo.RunMethod("getView",(Object[])(__c.Null)))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius, 20 dip converted to pixels for this screen.
_cd.Initialize(_color,__c.DipToCurrent((int) (20)));
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_jo.RunMethod("show",(Object[])(__c.Null));
return "";
}
public String  _tablasmysql(String _tipo,String _tabla) throws Exception{
// Uses _mh1 without reconnecting, so a connection must already be open. When modo is "1" nothing
// is done.
_leer_datos_sqlite();
if ((_modo).equals("1") == false) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Chequeando tablas..."),__c.False);
// "Create" drops the tables first so they are recreated below
switch (BA.switchObjectToInt(_tipo,"Create")) {
case 0: {
// For example, ("Create", "Todas") drops movtemp and then recreates it, while any other tipo skips
// the drop and only creates the table if it is absent.
switch (BA.switchObjectToInt(_tabla,"movtemp","Todas")) {
case 0: {
_sql = "DROP TABLE IF EXISTS "+_tabla;
_mh1.Exec(_sql);
 break; }
case 1: {
_mh1.Exec("DROP TABLE IF EXISTS movtemp");
 break; }
}
;
 break; }
}
;
// Table names other than "movtemp" and "Todas" create nothing.
if ((_tabla).equals("movtemp") || (_tabla).equals("Todas")) { 
_sql = "";
_sql = _sql+"CREATE TABLE IF NOT EXISTS movtemp (tmpkey varchar(50), tmpdet varchar(255), tmpusr smallint(6))";
_mh1.Exec(_sql);
 };
 };
return "";
}
public String  _getselecteditemtext(anywheresoftware.b4a.objects.collections.List _list,anywheresoftware.b4a.objects.SpinnerWrapper _spinner) throws Exception{
// The list is read at the spinner's selected index, so it must hold the same items in the same
// order as the spinner.
if (_spinner.getSelectedIndex()>=0) { 
if (true) return BA.ObjectToString(_list.Get(_spinner.getSelectedIndex()));
 }else {
if (true) return BA.ObjectToString(__c.Null);
 };
return "";
}
public String  _getselectedacitemtext(anywheresoftware.b4a.objects.collections.List _list,de.amberhome.objects.appcompat.ACSpinnerWrapper _spinner) throws Exception{
if (_spinner.getSelectedIndex()>=0) { 
if (true) return BA.ObjectToString(_list.Get(_spinner.getSelectedIndex()));
 }else {
if (true) return BA.ObjectToString(__c.Null);
 };
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
