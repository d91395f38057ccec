/*
 * An EditText that shows emoticon codes, text segments that begin with "/", as inline images.
 * onKeyDown makes the delete key remove a whole trailing code at once when AvcFaces recognises it,
 * and otherwise removes one character. After every key release, reDraw rebuilds the content from
 * its plain string and wraps each recognised code in an ImageSpan. insertIcon appends one code
 * together with its image span.
 */
package com.fennorel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fennorel.tools.AvcFaces;

public class ViEIconEditText extends EditText {


	public ViEIconEditText(Context context) {
		super(context);
	}

	public ViEIconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Delete is handled here and the event is consumed; only an empty field falls through to
		// the default handling.
		if(keyCode == KeyEvent.KEYCODE_DEL) {
			String allText = getText().toString();
			int len = allText.length();
			if(len == 0) {
				return super.onKeyDown(keyCode, event);
			}
			int index = allText.lastIndexOf("/");
			if(index >= 0) {
				// The candidate code runs from the last "/" to the end: for "hi/ab" it is "/ab",
				// and if AvcFaces knows it the text becomes "hi".
				String face = allText.substring(index, len);
				int faceNo = AvcFaces.getFace(face);
				if(faceNo >= 0) {
					allText = allText.substring(0, index);
					setText(allText);
					setSelection(index);
					return true;
				}
				
			}
			// Otherwise only the final character is removed, wherever the cursor is.
			allText = allText.substring(0, len-1);
			setText(allText);
			setSelection(len-1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key release rebuilds the spans, so face codes typed as text become images. The
		// rebuild keeps the text, so the cursor goes back where it was.
		int selection = getSelectionEnd();
		reDraw();
		setSelection(selection);
		return super.onKeyUp(keyCode, event);
	}
	
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public void insertIcon(int ic) {
		String imgstr = AvcFaces.getFaceStr(ic);
		Drawable d = getResources().getDrawable(AvcFaces.getFace(ic));   
        // Every icon is drawn at a fixed 24 by 24 pixels.
        d.setBounds(0, 0, 24, 24);
        SpannableString spannable = new SpannableString(imgstr);
        ImageSpan span = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
        // The span covers the whole code text, so the code is shown as a single image.
        spannable.setSpan(span, 0, imgstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.append(spannable);
	}
	
	
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public void reDraw(){
		String content=this.getText().toString();//获取文本内容
		String margin = null;//标准文本内容或者非标准文本内容
		
		// Clearing drops every existing span; the loop below rebuilds the content entirely by
		// appending.
		setText(null);//清空
		
		int textLen = content.length();//文本的长度
		int index = content.indexOf("/");//匹配位置
		int i = 0;
		if(index < 0) {
			append(content);
			return ;
		}
		margin = content.substring(0, index);
		
		
		while(index >= 0 && index < textLen) {
			append(margin);
			// Grows the candidate one character at a time from the slash and stops at the shortest
			// prefix that AvcFaces recognises.
			for(i=index+1; i<=textLen; i++) {//匹配后最短约定为一个字符的表情长度。
				String faceStr = content.substring(index,i);
				int face = AvcFaces.getFace(faceStr);
				if(face >= 0) {
					SpannableString spannableString = new SpannableString(faceStr);   
					Drawable faceImg = getResources().getDrawable(AvcFaces.getFace(face));   
					faceImg.setBounds(0, 0, 24, 24);
		            ImageSpan span = new ImageSpan(faceImg,ImageSpan.ALIGN_BASELINE);   
		            //要让图片替代指定的文字就要用ImageSpan   
		            //开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）   
		            spannableString.setSpan(span,0,faceStr.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   
		              
		            //将图片追加到EditText中
		            append(spannableString);
		            
		            if (i == textLen) {//说明表情为最后节点
						return ;
					}
		            
		            break;
				} 

				// If the candidate reaches a second slash without a match, the text before that
				// slash is appended as plain text. For "a/x/b", "/x" is appended and scanning
				// resumes at index 3.
				if(faceStr.lastIndexOf("/") > 0) {
					i--;
					append(content.substring(index,i));
	        		break;
	        	} 
			}
			// The loop ran past the end without a match, so the rest of the text from the slash is
			// appended as plain text.
			if (i >= textLen) {
				append(content.substring(index));
				index = -1;
			} else {
				//获取下一个/所在位置，如果index大于零有效。
				index = content.indexOf("/", i);
				// If another slash follows, the text between is used as the margin for the next
				// round; otherwise the tail is appended and the loop ends because index is
				// negative.
				if(index > 0) {
					margin = content.substring(i, index);
					continue;
				}
				append(content.substring(i));
			}
		}
	}

}
