/*
 * Loads an image with ImageIO when constructed and writes resized copies of it as JPEG through the
 * com.sun JPEG codec. createNew draws the source into a new RGB image of the requested size,
 * writeNewImage encodes that image to a stream, and newImgFile opens a file stream for it and
 * closes it in finally. The scale overloads derive the target size from the source dimensions.
 * main turns command-line arguments into a map and writes the result beside the input as a
 * "_mdf.jpg" file.
 */
package org.sysazo.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

/**
 * 图片处理类, 对图片修改, 目前支持设置图片大小的缩放.
 */
public class ImageModify{
	protected File imgFile=null;
	protected Image src=null;

	public ImageModify(String imgfile) throws IOException{
		// 读入原始图像 
		imgFile=new File(imgfile);
		// ImageIO.read returns null when no installed reader recognises the file, leaving src
		// null.
		src=ImageIO.read(imgFile);
	}

	public int getWidth(){
		return src.getWidth(null);
	}

	public int getHeight(){
		return src.getHeight(null);
	}

	/**
	 * 将原图片缩放为新的图片输出。新图片尺寸长宽值由输入参数确定。
	 */
	public BufferedImage createNew(int width, int height)throws Exception{
		// TYPE_INT_RGB has no alpha channel and starts all black, so transparent source areas come
		// out black.
		BufferedImage tag=new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);
		Graphics g = tag.getGraphics();
		// 从原图上取颜色绘制新图 
		g.drawImage(src, 0, 0, width, height, null);
		return tag;
	}

	public void writeNewImage(OutputStream out, int width, int height)throws Exception{
		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		encoder.encode(createNew(width, height));
	}

	public void writeNewImage(OutputStream out, float scale)throws Exception{
		// The cast truncates, for example a width of 333 at scale 0.5 gives 166.
		writeNewImage(out, (int) (getWidth() * scale),
				(int) (getHeight() * scale));
	}

	public void newImgFile(String newFileName, int width, int height)throws Exception {
		FileOutputStream fout = new FileOutputStream(newFileName);
		try{
			writeNewImage(fout, width, height);
		}finally{
			fout.close();
		}
	}

	public void newImgFile(String newFileName, float scale)throws Exception {
		FileOutputStream fout = new FileOutputStream(newFileName);
		try{
			writeNewImage(fout, scale);
		}finally{
			fout.close();
		}
	}


	/**
	 * 命令行方式运行使用. 从命令行获取相应的参数: 文件名file, 宽w, 高h 或缩放比例scale.
	 */
	public static void main(String[] args){
		try {
			// 用于存放所有的参数设定.
			Map argMap=new HashMap();
			String paramCode=null;
			String paramValue=null;
			// 处理命令行参数. 
			// 接受两种形式的参数,
			// -参数名 参数值
			// 参数名=参数值
			// For "a=b=c" only "b" is stored under "a". A name with no value, such as "w=", exits
			// with status 1.
			for(int argIdx=0; argIdx<args.length; ++argIdx){
				// 以短线开头的参数, 参数值在下一个参数中取出.
				if(args[argIdx].startsWith("-")){
					// The value is the following argument, which is then skipped. A dash argument
					// given last throws ArrayIndexOutOfBoundsException, which the outer catch
					// prints.
					System.out.println(args[argIdx]+" "+args[argIdx+1]);
					argMap.put(args[argIdx].substring(1), args[argIdx+1]);
					++argIdx;
					continue;
				}else{
					System.out.println(args[argIdx]);
				}
				// 不是以短线开头的参数, 格式为 参数名=参数值, 分开参数名与参数值.
				// 没有等号时提示错误并退出.
				StringTokenizer stk=new StringTokenizer(args[argIdx],"=");
				paramCode=stk.nextToken();
				if(!stk.hasMoreTokens()){
					System.out.println("---wrong parameter "+args[argIdx]);
					System.out.println("---parameter Usage:\t arg=value ... ");
					System.exit(1);
				}
				paramValue=stk.nextToken();
				argMap.put(paramCode, paramValue);
			}
			String imgName=(String)argMap.get("file"); 
			String width=(String)argMap.get("w"); 
			String height=(String)argMap.get("h"); 
			String scale=(String)argMap.get("scale"); 
			ImageModify bean=new ImageModify(imgName);
			if(scale!=null){
				// scale takes precedence over w and h. The last four characters are replaced, for
				// example "photo.png" becomes "photo_mdf.jpg".
				bean.newImgFile(imgName.substring(0,imgName.length()-4)+"_mdf.jpg", Float.parseFloat(scale));
			}else{
				// A missing w or h makes parseInt fail with NumberFormatException, which the catch
				// below prints.
				bean.newImgFile(imgName.substring(0,imgName.length()-4)+"_mdf.jpg", Integer.parseInt(width), Integer.parseInt(height));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
