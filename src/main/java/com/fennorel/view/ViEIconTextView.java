/*
 * A TextView that shows text with emoticon codes, segments beginning with "/", with each code
 * displayed as an image. setIconText scans the string the same way ViEIconEditText.reDraw does and
 * appends plain segments unchanged. Each recognised code is appended as an HTML img tag whose
 * source is the drawable resource id, and imageGetter turns that id back into a 24 by 24 drawable.
 */
package com.fennorel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennorel.tools.AvcFaces;

public class ViEIconTextView extends TextView {

	
	public ViEIconTextView(Context context) {
		super(context);
	}
	
	public ViEIconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ViEIconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}




	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setIconText(String text) {
		
		// The text is cleared first because every later step appends to it.
		this.setText("");
		String margin = null;//标准文本内容或者非标准文本内容
		
		int textLen = text.length();//文本的长度
		int index = text.indexOf("/");//匹配位置
		int i = 0;
		if(index < 0) {
			append(text);
			return ;
		}
		margin = text.substring(0, index);
		
		while(index >= 0 && index < textLen) {
			append(margin);
			for(i=index+1; i<=textLen; i++) {//匹配后最短约定为一个字符的表情长度。
				String faceStr = text.substring(index,i);
				int face = AvcFaces.getFace(faceStr);
				if(face >= 0) {
					// The resource id goes into src as a decimal string, which imageGetter parses
					// back with Integer.parseInt.
					append(Html.fromHtml("<img src='"+AvcFaces.getFace(face)+"'/>", imageGetter, null));
					if (i == textLen) {//说明表情为最后节点
						return ;
					}
		            
		            break;
				} 
				//防止以后有表情为多个字符小于一个表情的长度，使文字出现重复。
				if(faceStr.lastIndexOf("/") > 0) {
					i--;
					append(text.substring(index,i));
	        		break;
	        	} 
			}
			if (i >= textLen) {
				append(text.substring(index));
				index = -1;
			} else {
				//获取下一个/所在位置，如果index大于零有效。
				index = text.indexOf("/", i);
				if(index > 0) {
					margin = text.substring(i, index);
					continue;
				}
				this.append(text.substring(i));
			}
		}
		
		
	}
	
	   Html.ImageGetter imageGetter = new Html.ImageGetter() {   
	        public Drawable getDrawable(String source) {   
	            // Any source that is not a decimal resource id makes parseInt throw
	            // NumberFormatException.
	            int id = Integer.parseInt(source);   
	            Drawable d = getResources().getDrawable(id);   
	            d.setBounds(0, 0, 24, 24);   
	            return d;   
	        }   
	    };   

}
