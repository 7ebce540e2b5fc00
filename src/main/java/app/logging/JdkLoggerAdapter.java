/*
 * Sends messages from the overridden b and c to a java.util.logging Logger at FINE, and does no
 * work unless the logger accepts FINE. c first turns a one-argument template into a message and an
 * optional throwable. Both methods then reach log, which builds a LogRecord and walks the current
 * stack to name the calling class and method. The constructor copies the logger's name into e,
 * which log stamps on every record.
 */
package app.logging;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import ne.p_2;

public final class JdkLoggerAdapter extends rf.b_2 {

    /**
     * Passed as callerFqcn so log can spot this adapter's own frames.
     */
    public static String ownClassName = JdkLoggerAdapter.class.getName();
    /**
     * Base-class frames are skipped by log's stack walk as well.
     */
    public static String baseClassName = rf.b_2.class.getName();

    public final Logger logger;

    public JdkLoggerAdapter(Logger logger) {
        this.logger = logger;
        this.e = logger.getName();
    }

    @Override
    public void b(String msg) {
        if (logger.isLoggable(Level.FINE))
            log(ownClassName, Level.FINE, msg, null);
    }

    /**
     * Only the first unescaped {} takes the argument and later ones stay literal, e.g. "a={} b={}"
     * with 5 becomes "a=", then p_2.a's output for 5, then " b={}".
     */
    @Override
    public void c(String format, Object arg) {
        if (logger.isLoggable(Level.FINE)) {
            // A Throwable argument is also kept as the candidate throwable.
            Object[] args = {arg};
            Object lastArg = args[0];
            Throwable throwable;
            if (lastArg instanceof Throwable) {
                throwable = (Throwable) lastArg;
            } else {
                throwable = null;
            }
            // Replace "{}" with the argument; "\{}" stays literal and "\\{}" keeps one backslash
            rf.a_2 ft;
            if (format != null) {
                StringBuilder builder = new StringBuilder(format.length() + 50);
                int argIndex = 0;
                int start = 0;
                while (true) {
                    // Once the argument is used, the rest is copied verbatim and the throwable is
                    // dropped, since the placeholder consumed it.
                    if (argIndex >= 1) {
                        builder.append(format.substring(start, format.length()));
                        if (argIndex < 0) {
                            ft = new rf.a_2(builder.toString(), args, throwable);
                            break;
                        }
                        ft = new rf.a_2(builder.toString(), args, null);
                        break;
                    }
                    int index = format.indexOf("{}", start);
                    // When no {} is left, the throwable stays attached because the argument was
                    // never substituted.
                    if (index == -1) {
                        if (start == 0) {
                            ft = new rf.a_2(format, args, throwable);
                            break;
                        }
                        builder.append(format.substring(start, format.length()));
                        ft = new rf.a_2(builder.toString(), args, throwable);
                        break;
                    }
                    boolean escaped = index != 0 && format.charAt(index - 1) == '\\';
                    if (escaped) {
                        boolean doubleEscaped = index >= 2 && format.charAt(index - 2) == '\\';
                        // Here \{} becomes a literal {}: the backslash is dropped and start lands
                        // on }, so "x\{}" gives "x{}". The decrement cancels the increment below,
                        // which leaves the argument unused.
                        if (!doubleEscaped) {
                            argIndex--;
                            builder.append(format.substring(start, index - 1));
                            builder.append('{');
                            index++;
                        } else {
                            // Copies text through the first backslash only, then substitutes the
                            // argument.
                            builder.append(format.substring(start, index - 1));
                            p_2.a(builder, args[argIndex], new HashMap<>());
                            index += 2;
                        }
                    } else {
                        builder.append(format.substring(start, index));
                        p_2.a(builder, args[argIndex], new HashMap<>());
                        index += 2;
                    }
                    start = index;
                    argIndex++;
                }
            } else {
                // A null template skips formatting, and the argument and throwable go straight to
                // rf.a_2.
                ft = new rf.a_2(null, args, throwable);
            }
            // ft.a is the message and ft.b the thrown value.
            log(ownClassName, Level.FINE, ft.a, ft.b);
        }
    }

    public final void log(String callerFqcn, Level level, String msg, Throwable t) {
        LogRecord lr = new LogRecord(level, msg);
        lr.setLoggerName(this.e);
        lr.setThrown(t);
        StackTraceElement[] elements = new Throwable().getStackTrace();

        // Find the logging frames, then the first frame after them is the caller
        int selfIdx = -1;
        // If no frame matches, selfIdx stays -1 and the next loop starts at frame 0.
        for (int i = 0; i < elements.length; i++) {
            StackTraceElement elem = elements[i];
            String className = elem.getClassName();
            if (className.equals(callerFqcn) || className.equals(baseClassName)) {
                selfIdx = i;
                break;
            }
        }
        int calleeIdx = -1;
        // The first frame outside the logging classes is taken as the caller.
        for (int i = selfIdx + 1; i < elements.length; i++) {
            StackTraceElement elem = elements[i];
            String className = elem.getClassName();
            if (!className.equals(callerFqcn) && !className.equals(baseClassName)) {
                calleeIdx = i;
                break;
            }
        }
        // If there is no such frame, the source class and method are left unset.
        if (calleeIdx != -1) {
            StackTraceElement callerElem = elements[calleeIdx];
            lr.setSourceClassName(callerElem.getClassName());
            lr.setSourceMethodName(callerElem.getMethodName());
        }

        logger.log(lr);
    }

}
