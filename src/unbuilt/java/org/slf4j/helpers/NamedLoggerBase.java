/*
 * Abstract, serializable base for loggers that carry a name. For each of trace, debug, info, warn
 * and error it declares an enabled check and message methods taking a plain string, a format with
 * one, two or many arguments, or a message with a Throwable, and repeats all of these with a
 * leading Marker. Subclasses supply the name and every method body. On deserialization readResolve
 * looks the logger up again by name, so the name is the only state that matters across a serialize
 * round trip.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Marker;

abstract class NamedLoggerBase implements org.slf4j.c_2, Serializable {

	/**
	 * A fixed stream version; changing it makes streams written under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7535258609338176893L;
	/**
	 * Never assigned here, so subclasses must set it; it is the only field this class adds to the
	 * serialized form.
	 */
	protected String name;

	public String getName() {
		return name;
	}

	// Resolve a deserialized instance to the logger registered under the same name.
	protected Object readResolve() throws ObjectStreamException {
		// Java uses the returned object in place of the freshly read copy, so a deserialized
		// logger comes back as the instance org.slf4j.d_2.j gives for its name.
		return org.slf4j.d_2.j(getName());
	}

	/**
	 * Lets callers skip building costly messages when the level is off; each later level has the
	 * same check.
	 */
	public abstract boolean isTraceEnabled();

	public abstract void trace(String msg);

	public abstract void trace(String format, Object arg);

	/**
	 * The one- and two-argument overloads let common calls avoid the array that the varargs form
	 * below allocates.
	 */
	public abstract void trace(String format, Object arg1, Object arg2);

	public abstract void trace(String format, Object... argArray);

	/**
	 * The Throwable is its own parameter here, not a format argument.
	 */
	public abstract void trace(String msg, Throwable t);

	/**
	 * Marker overloads take the same arguments as the plain ones, with the Marker placed first.
	 */
	public abstract boolean isTraceEnabled(Marker marker);

	public abstract void trace(Marker marker, String msg);

	public abstract void trace(Marker marker, String format, Object arg);

	public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

	public abstract void trace(Marker marker, String format, Object... argArray);

	public abstract void trace(Marker marker, String msg, Throwable t);

	public abstract boolean isDebugEnabled();

	public abstract void debug(String msg);

	public abstract void debug(String format, Object arg);

	public abstract void debug(String format, Object arg1, Object arg2);

	public abstract void debug(String format, Object... argArray);

	public abstract void debug(String msg, Throwable t);

	public abstract boolean isDebugEnabled(Marker marker);

	public abstract void debug(Marker marker, String msg);

	public abstract void debug(Marker marker, String format, Object arg);

	public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

	public abstract void debug(Marker marker, String format, Object... argArray);

	public abstract void debug(Marker marker, String msg, Throwable t);

	public abstract boolean isInfoEnabled();

	public abstract void info(String msg);

	public abstract void info(String format, Object arg);

	public abstract void info(String format, Object arg1, Object arg2);

	public abstract void info(String format, Object... argArray);

	public abstract void info(String msg, Throwable t);

	public abstract boolean isInfoEnabled(Marker marker);

	public abstract void info(Marker marker, String msg);

	public abstract void info(Marker marker, String format, Object arg);

	public abstract void info(Marker marker, String format, Object arg1, Object arg2);

	public abstract void info(Marker marker, String format, Object... argArray);

	public abstract void info(Marker marker, String msg, Throwable t);

	public abstract boolean isWarnEnabled();

	public abstract void warn(String msg);

	public abstract void warn(String format, Object arg);

	public abstract void warn(String format, Object arg1, Object arg2);

	public abstract void warn(String format, Object... argArray);

	public abstract void warn(String msg, Throwable t);

	public abstract boolean isWarnEnabled(Marker marker);

	public abstract void warn(Marker marker, String msg);

	public abstract void warn(Marker marker, String format, Object arg);

	public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

	public abstract void warn(Marker marker, String format, Object... argArray);

	public abstract void warn(Marker marker, String msg, Throwable t);

	/**
	 * Error is the last of the five levels and follows the same overload pattern as trace.
	 */
	public abstract boolean isErrorEnabled();

	public abstract void error(String msg);

	public abstract void error(String format, Object arg);

	public abstract void error(String format, Object arg1, Object arg2);

	public abstract void error(String format, Object... argArray);

	public abstract void error(String msg, Throwable t);

	public abstract boolean isErrorEnabled(Marker marker);

	public abstract void error(Marker marker, String msg);

	public abstract void error(Marker marker, String format, Object arg);

	public abstract void error(Marker marker, String format, Object arg1, Object arg2);

	public abstract void error(Marker marker, String format, Object... argArray);

	/**
	 * Marker and Throwable together close each level's set of overloads.
	 */
	public abstract void error(Marker marker, String msg, Throwable t);
}
