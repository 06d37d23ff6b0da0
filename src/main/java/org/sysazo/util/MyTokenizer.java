package org.sysazo.util;

/**
 * The isNext and isNotNext methods consume the next token only when they return true; otherwise it
 * is pushed back.
 */
public interface MyTokenizer{

	/**返回当前行号*/
	public int lineno ();
	/**返回当前Token类型*/
	public int type ();
	/**回退一个Token*/
	public void pushBack ();

	/**解析下一个Token*/
  public String readNextToken () throws Exception;
	/**匹配下一个Token, 如果不匹配则抛出异常*/
  public String matchNextToken (String tokenString) throws Exception;
	/**匹配下一个Type, 如果不匹配则抛出异常*/
  public int matchNextType (int ttyp) throws Exception;
	/**判断下一个Token, 如果匹配则完成解析, 不匹配回溯*/
  public boolean isNextToken (String tokenString) throws Exception;
	/**判断下一个Type, 如果匹配则完成解析, 不匹配回溯*/
  public boolean isNextType (int ttyp) throws Exception;
	/**判断下一个Type, 如果不匹配则完成解析, 匹配回溯*/
  public boolean isNotNextType (int ttyp) throws Exception;
	/**判断下一个Token, 如果不匹配则完成解析, 匹配回溯*/
  public boolean isNotNextToken (String tokenString) throws Exception;

}
