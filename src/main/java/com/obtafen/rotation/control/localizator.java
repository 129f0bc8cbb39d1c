package com.obtafen.rotation.control;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The texts of the UI in the device's language, from a SQLite database of rows (lang, key, value).
 * A text that the database lacks in that language stays as it is.
 */
public class localizator {
    private SQLiteDatabase _db;
    private String _lang = "en";

public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
    // SQLite opens files only, so a database in the assets is copied out first.
    java.io.File _file = new java.io.File(_ba.context.getCacheDir(), _filename);
    try (InputStream _in = File.open(_dir, _filename); OutputStream _out = new FileOutputStream(_file)) {
        byte[] _buffer = new byte[8192];
        for (int _n; (_n = _in.read(_buffer)) > 0;)
            _out.write(_buffer, 0, _n);
    }
    _db = SQLiteDatabase.openDatabase(_file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    // the app runs from Android 5 (API 21) on; Configuration.getLocales() came in API 24
    String _device = _ba.context.getResources().getConfiguration().locale.getLanguage();
    try (Cursor _c = _db.rawQuery("SELECT 1 FROM strings WHERE lang = ? LIMIT 1", new String[] {_device})) {
        if (_c.moveToFirst())
            _lang = _device;
    }
    return "";
}

public String translate(String _text) {
    try (Cursor _c = _db.rawQuery("SELECT value FROM strings WHERE lang = ? AND key = ?", new String[] {_lang, _text})) {
        return _c.moveToFirst() ? _c.getString(0) : _text;
    }
}

/** The language that the texts come out in: the device's when the database holds it, else English. */
public String getCurrentLocale() {
    return _lang;
}
}
