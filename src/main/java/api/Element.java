package api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tree node with a tag, text and ordered children; all three fields start non-null, so getters
 * never return null.
 */
public class Element {
	/** 标签*/
	private String mTag;
	/** 文本内容*/
	private String mText;	
	/** 下级节点列表*/
	private List<Element> mChildren;
	
	/**
	 * 构造函数
	 * @param tag 标签名
	 */
	public Element(String tag) {
		mTag = "";
		mText = "";
		mChildren = new ArrayList<Element>();
		
		if (tag != null) {
			mTag = tag;
		}
	}
	
	/**
	 * 构造函数
	 * @param tag 标签名
	 * @param text 文本内容
	 */
	public Element(String tag, String text) {
		mTag = "";
		mText = "";
		mChildren = new ArrayList<Element>();
		
		if (tag != null) {
			mTag = tag;
		}
		if (text != null) {
			mText = text;
		}
	}
	
	/**
	 * 返回当前元素的标签名
	 * @return String 标签名
	 */
	public String getTag() {
		return mTag;
	}
	
	/**
	 * 设置当前元素的标签名
	 * @param tag 标签名
	 */
	public void setTag(String tag) {
		if (tag != null) {
			mTag = tag;
		}
	}
	
	/**
	 * 获取某标签的元素对象（含各级下级元素）
	 * @param tag标签名
	 * @return 目标元素，没有找到时返回null
	 */
	public Element find(String tag) {
		//当前元素就是目标元素
		if (mTag.equalsIgnoreCase(tag)) {
			return this;
		}
		
		//当前元素没有下级元素
		if (mChildren == null || mChildren.isEmpty()) {
			return null;
		}
		
		//在下级元素中查找目标元素
		Iterator<Element> it = mChildren.iterator();
		while(it.hasNext()) {
			Element element = it.next().find(tag);
			if (element != null) {
				return element;
			}
		}
		
		return null;
	}
	
	/**
	 * 获取某标签元素的内容 
	 * @param tag标签名
	 * @return 元素中的文本内容 
	 */
	public String get(String tag) {
		Element element;
		element = find(tag);
		if (element == null) {
			return "";
		} else {
			return element.getText();
		}
	}
	
	/**
	 * 设置某标签元素的内容，如果该标签不存在，将生成标签后赋值
	 * @param tag标签名
	 * @param text 要赋的值
	 */
	public void set(String tag, String text) {
		Element element;
		element = find(tag);
		if (null == element) {
			// The new child is added at this level only when no element below matches.
			mChildren.add(new Element(tag, text));
		} else {
			element.setText(text);
		}
	}

	/**
	 * 返回当前元素的文本内容
	 * @return 当前元素的文本内容
	 */
	public String getText() {
		return mText;
	}
	
	/**
	 * 设置文本内容
	 * @param text 文本内容
	 */
	public void setText(String text) {
		if (text != null) {
			mText = text;
		}	
	}
	
	/**
	 * 获取下级标签的列表
	 * @return 下级标签的列表
	 */
	public List<Element> getChildren() {
		return mChildren;
	}
	
	/**
	 * 判断当前元素是否为叶子元素（不在包含下级元素）
	 * @return true 是叶子元素 false 不是叶子类元素
	 */
	public boolean isLeaf() {
		return (mChildren == null) || (mChildren.size() == 0);
	}
}
