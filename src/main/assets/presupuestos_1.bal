{"views":[
{"name":"lbnum","type":"Label","parent":"","left":10,"top":5,"width":100,"height":25,"textColor":"#FF212121","textSize":15,"text":""},
{"name":"lbfec","type":"Label","parent":"","left":120,"top":5,"width":190,"height":25,"textColor":"#FF212121","textSize":15,"text":"","gravity":"right"},
{"name":"lbenc","type":"Label","parent":"","left":10,"top":32,"width":300,"height":25,"textColor":"#FF212121","textSize":14,"text":""},
{"name":"lbdet","type":"Label","parent":"","left":10,"top":60,"width":300,"height":25,"textColor":"#FF212121","textSize":14,"text":""}
]}
