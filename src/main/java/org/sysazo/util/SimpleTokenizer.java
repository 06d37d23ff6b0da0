package org.sysazo.util;

import java.io.Reader;

/**
 * 简单语法解析类，用以包装 MyStreamTokenizer 提供简单的语法提取功能如下：
 * <ul>
 * <li>直接读取下一个Token (可以沿用当前对象或 MyStreamTokenizer 的任何解析句型)
 * </li>
 * <li>根据给定的Token (String)匹配下一个Token</li>
 * <li>根据给定的Token (int)匹配下一个Token</li>
 * <li>回退到上一个Token</li>
 * <li>判断下一个Token是否指定的Token并选择性的匹配</li>
 * </ul>
 *
 * @see MyStreamTokenizer
 */
public class SimpleTokenizer extends MyStreamTokenizer implements MyTokenizer {
    /**
     * Text of the last token read by readNextToken. The type-based methods (matchNextType,
     * isNextType, isNotNextType) do not update it.
     */
    public String token = null;

    public SimpleTokenizer(Reader r) {
        super(r);
    }

    /**
     * 返回当前 Token 类型，可进行 类型 int 的匹配。
     *
     * @return Token 类型值。
     */
    public int type() {
        return ttype;
    }

    /**
     * 返回当前 Token 值，可进行 类型 String 的匹配。
     *
     * @return Token 的值。
     * @see #readNextToken()
     * @see #isNextType(int type)
     */
    public String token() {
        return token;
    }

    /**
     * 读取下一个Token，使用自身的默认解析句型。所有特殊的字符均为单个返回。
     *
     * @throws Exception
     * @return 下一个Token值。
     * @see #token()
     * @see #type()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public String readNextToken() throws Exception {
        // After pushBack this reads the same token again, and token is rebuilt from ttype and
        // sval.
        nextToken();
        switch (ttype) {
            case TT_WORD:
                token = sval;
                break;
            // Numbers are returned as their sval text, not as a numeric value.
            case TT_NUMBER:
                token = sval;
                break;
            case TT_EOF:
                // null marks end of input. Matching methods call equals on the given string, so
                // end of input never equals it.
                token = null;
                break;
            case '\n':
                token = "\n";
                break;
            case '"':
                token = sval;
                break;
            case '\'':
                token = sval;
                break;
            default:
                // Any other type is a single ordinary character, returned as a one-character
                // string.
                token = new String(new char[]{(char) ttype});
        }
        return token;
    }

    /**
     * 匹配下一个Token值，不匹配则抛出异常。
     *
     * @throws Exception
     * @param token Token值。
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public String matchNextToken(String token) throws Exception {
        // The parameter token shadows the field. The field is set by readNextToken.
        String s = readNextToken();
        if (!token.equals(s)) {
            throw createException(token, s);
        }
        return s;
    }

    /**
     * 匹配下一个Token 的 Type ，不使用 readNextToken() 而是直接使用 MyStreamTokenizer 的 nextToken()。
     *
     * @throws Exception
     * @param token Type值。
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextToken(String token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public int matchNextType(int token) throws Exception {
        nextToken();
        if (token != ttype) {
            throw createException(token, ttype);
        }
        return ttype;
    }

    /**
     * 判断下一个Token是否给定的值.
     * 如果下一个Token为给定的值,则返回true并指针移动到下一个Token,否则返回false并留在当前Token.
     *
     * @throws Exception
     * @param token Token值。
     * @return 下一个Token是否给定的值(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNextToken(String token) throws Exception {
        String s = readNextToken();
        boolean b = token.equals(s);
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     * 判断下一个Token与所给予值是否相等，忽略大小写。
     * 本方法特别用于对关键字之类的判断， 如下一个Token为 while，传入参数为"WHILE"则返回 true
     * 并将指针移动到下一个Token，否则返回 false 并留在当前Token。
     * @throws Exception
     * @param token Token值。
     * @return 下一个Token是否忽略大小而等于所给定的值(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNextTokenIgnoreCase(String token) throws Exception {
        String s = readNextToken();
        boolean b = token.equalsIgnoreCase(s);
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     * 判断下一个Token与所给定的Token类型是否相等.
     * 如果下一个Token的类型与给定的Type相等则返回true并指针移动到下一个Token,否则返回false并留在当前Token.
     *
     * @throws Exception
     * @param type Token类型值。
     * @return 下一个Token是否匹配给定的Type(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNextType(int type) throws Exception {
        nextToken();
        boolean b = (type == ttype);
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     * 判断下一个Token的类型是否不是给定的Type，与匹配相反, 需要进行 nextToken()/pushBack()操作。
     *
     * @throws Exception
     * @param token Token类型。
     * @return 下一个Token是否不是给定的Type(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNotNextType(int token) throws Exception {
        nextToken();
        // Inverse of isNextType: true means the differing token was consumed, false means the
        // matching token was pushed back.
        boolean b = token != ttype;
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     *判断下一个Token是否不是给定的Token值，与匹配相反, 需要进行 readNextToken()/pushBack()操作。
     *
     * @throws Exception
     * @param token Token 值。
     * @return 下一个Token是否不是给定的Token(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNotNextToken(String token) throws Exception {
        String s = readNextToken();
        // At end of input s is null, so this returns true and consumes the end of input.
        boolean b = !token.equals(s);
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     *判断下一个Token与所给予的值是否不同，忽略大小写。
     * @throws Exception
     * @param token Token 值。
     * @return 下一个Token是否(忽略大小写)不是给定的Token(并指针移动到下一个Token)。
     * @see #readNextToken()
     * @see #isNextToken(String token)
     * @see #isNextType(int type)
     * @see #matchNextType(int token)
     * @see #isNotNextToken(String token)
     * @see #isNotNextType(int token)
     */
    public boolean isNotNextTokenIgnoreCase(String token) throws Exception {
        String s = readNextToken();
        // equalsIgnoreCase with a null s is false, so end of input also returns true here.
        boolean b = !token.equalsIgnoreCase(s);
        if (!b) {
            pushBack();
        }
        return b;
    }

    /**
     * 创建一个异常对象 expectableToken 与 unexpect 不匹配。
     * 也就是说在进行 matchNextxxxx 方法操作时出现 不匹配 而无法继续的情况。
     *
     * @param expectableToken 预期匹配对象。
     * @param unexpect 实际检测到的。
     * @see #matchNextToken(String token)
     * @see #matchNextType(int token)
     */
    protected Exception createException(String expectableToken, String unexpect) {
        // Message form: "line:5 foo not match bar". An unexpected null prints as "null".
        StringBuffer s = new StringBuffer("line:");
        s.append(lineno());
        s.append(" ");
        s.append(unexpect);
        s.append(" not match ");
        s.append(expectableToken);

        return new Exception(s.toString());
    }

    /**
     * 创建一个异常对象 expect 与 unexpect 不匹配。
     * 也就是说在进行 matchNextxxxx 方法操作时出现 不匹配 而无法继续的情况。
     * @param expect 预期匹配对象。
     * @param unexpect 实际检测到的。
     * @see #matchNextToken(String token)
     * @see #matchNextType(int token)
     */
    protected Exception createException(int expect, int unexpect) {
        StringBuffer s = new StringBuffer("line:");
        s.append(lineno());
        s.append(" ");
        if (sval != null) {
            s.append(sval);
            s.append(' ');
        }
        s.append((char) unexpect);
        s.append("(ascii ");
        s.append(unexpect);
        s.append(") not match ");
        s.append(((char) expect));
        return new Exception(s.toString());
    }
}
