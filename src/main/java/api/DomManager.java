/*
 * Turns an XML string into a tree of Element objects. parseData parses the text with the platform
 * DOM parser and hands the document element to toElement. toElement recurses over child elements
 * in document order and joins its direct text and CDATA pieces into one trimmed text. Any parse
 * failure gives an empty Element with a null tag instead of an exception.
 */
package api;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DomManager {
	/**
	 * 解析XML文本
	 * @param xml XML文本
	 * @return 根元素；文本不是XML时返回没有下级元素的空元素，不返回null
	 */
	public static Element parseData(String xml) {
		try {
			InputSource source = new InputSource(new StringReader(xml));
			Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source)
					.getDocumentElement();
			return toElement(root);
		} catch (Exception e) {
			// The tests show that this tagless element is a leaf, and that get on it returns an
			// empty string.
			return new Element(null);
		}
	}

	/**
	 * 把DOM节点转成Element：下级元素按文档顺序，自身文本去掉首尾空白
	 */
	private static Element toElement(Node node) {
		Element element = new Element(node.getNodeName());
		StringBuilder text = new StringBuilder();
		NodeList nodes = node.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node child = nodes.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				element.getChildren().add(toElement(child));
			} else if (child.getNodeType() == Node.TEXT_NODE
					|| child.getNodeType() == Node.CDATA_SECTION_NODE) {
				// Text that child elements split apart is joined before trimming: for "<a> 1
				// <b>2</b> x</a>" the pieces " 1 " and " x" give "1  x". Comments and attributes
				// are not kept.
				text.append(child.getNodeValue());
			}
		}
		element.setText(text.toString().trim());
		return element;
	}
}
